/*
 * Displays tags as TextView chips in a RecyclerView. A tap flips the tag's isSelected flag in
 * place, redraws that row, then calls clickListener. A long press passes the tag to
 * longClickListener. Selection is stored on the TagViewModel objects themselves, so
 * getSelectedItems reads it back by filtering items. Any caller holding the same objects also sees
 * the change.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R

class TagAdapter(
    private val clickListener: ()->Unit,
    private val longClickListener: (TagViewModel)->Unit
) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private val items = mutableListOf<TagViewModel>()

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                items[adapterPosition].isSelected = !items[adapterPosition].isSelected
                notifyItemChanged(adapterPosition)
                clickListener()
            }
            itemView.setOnLongClickListener{
                longClickListener(items[adapterPosition])
                // Returning true consumes the long press, so the plain click listener does not
                // also fire for it.
                true
            }
        }
    }

    fun addItem(tagViewModel: TagViewModel) {
        items.add(tagViewModel)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns a new list in display order, which is empty when nothing is selected.
     */
    fun getSelectedItems()=items.filter { it.isSelected }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        if (items[position].isSelected) {
            // Every selected tag except the last one in the list uses tag_item_selected_bg, and
            // the last uses the unsorted variant. For example, with three selected tags, positions
            // 0 and 1 get tag_item_selected_bg and position 2 gets tag_item_selected_bg_unsorted.
            if (position < items.size-1) {
                (holder.itemView as TextView).setBackgroundResource(R.drawable.tag_item_selected_bg)
            }
            else{
                (holder.itemView as TextView).setBackgroundResource(R.drawable.tag_item_selected_bg_unsorted)
            }
        }
        else {
            (holder.itemView as TextView).setBackgroundResource(R.drawable.tag_item_unselected_bg)
        }
        (holder.itemView as TextView).text = items[position].tagModel.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false)
        )

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TagViewModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
