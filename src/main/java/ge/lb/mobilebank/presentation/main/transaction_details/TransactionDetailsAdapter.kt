/*
 * Shows a list of action items, each as an icon and title row inflated from
 * item_transaction_details. Clicking a row runs that item's own listener through onItemClick; the
 * list only grows, via addItems.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R

class TransactionDetailsAdapter :
    RecyclerView.Adapter<TransactionDetailsAdapter.ItemViewHolder>() {

    private val items = ArrayList<TransactionDetailActionItem>()

    private fun onItemClick(position: Int, view: View) {
        items[position].onClick.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_transaction_details, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.icon.setImageResource(items[position].image)
        holder.title.setText(items[position].text)

        // The listener looks the item up by the position captured at bind time and passes it the
        // clicked view.
        holder.itemView.setOnClickListener { view ->
            onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Appends to the current items rather than replacing them, so passing the same list twice
     * shows each entry twice; the whole list is then redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(response: List<TransactionDetailActionItem>) {
        items.addAll(response)
        notifyDataSetChanged()
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.icon_action)
        val title: AppCompatTextView = view.findViewById(R.id.title_action)
    }
}
