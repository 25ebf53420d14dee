/*
 * Shows the selectable cashback categories as a single-choice list and reports each choice to a
 * Listener. The chosen state lives in each Category's isChoose flag, which the click handler sets
 * directly, while selectedPosition remembers which row holds it. onBindViewHolder redraws the
 * radio button, description and icon from that flag. Every tap refreshes the whole list and calls
 * the listener with whether the tapped category is now chosen, plus its title and id.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.l

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.cashback.Category

class CashbackCategoryAdapter(private val context: Context) :
    RecyclerView.Adapter<CashbackCategoryAdapter.ViewHolder>() {

    private var categories: List<Category> = emptyList()

    /**
     * Row index of the chosen category, or null when none is chosen.
     */
    private var selectedPosition: Int? = null

    private var listener: Listener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]

        holder.itemView.findViewById<TextView>(R.id.titleText).text = category.title
        holder.itemView.findViewById<TextView>(R.id.descriptionText).text = category.description
        holder.itemView.findViewById<TextView>(R.id.percentText).text =
            context.getString(R.string.cashback_3) + " " + category.percent.toInt() + "%"
        Glide.with(context).load(category.photoUrl).into(holder.itemView.findViewById<ImageView>(R.id.photoImage))
        // A chosen row shows its description and hides the unselected icon; an unchosen row does
        // the reverse.
        if (category.isChoose){
            holder.itemView.findViewById<TextView>(R.id.descriptionText).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.unselectedIcon).visibility = View.GONE
        }else{
            holder.itemView.findViewById<TextView>(R.id.descriptionText).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.unselectedIcon).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<AppCompatRadioButton>(R.id.chooseRadioButton).isChecked =
            category.isChoose

        // The handler uses the position captured at this bind. With nothing chosen it selects this
        // row; from another row it moves the choice and clears the old flag; on the chosen row it
        // clears the choice. For example, with row 1 chosen, tapping row 3 reports true for row 3,
        // and tapping row 3 again reports false and sets selectedPosition to null.
        holder.itemView.findViewById<ConstraintLayout>(R.id.categoryLayout).setOnClickListener {
            if (selectedPosition == null) {
                selectedPosition = position
                category.isChoose = true

                notifyDataSetChanged()
                listener?.onCategoryChosen(true, category.title, category.id)
            } else if (position != selectedPosition!!) {
                category.isChoose = true
                categories[selectedPosition!!].isChoose = false
                selectedPosition = position

                notifyDataSetChanged()
                listener?.onCategoryChosen(true,category.title, category.id)

            } else {
                listener?.onCategoryChosen(false,category.title, category.id)
                selectedPosition = null
                category.isChoose = false

                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackCategoryAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_other_cashbcak_categories, parent, false)
        )
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Replaces the list and redraws it; selectedPosition keeps its value across calls, and the
     * isChoose flags come from the given categories.
     */
    fun setCategories(categories: List<Category>) {
        this.categories = categories

        notifyDataSetChanged()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Called on every row tap; isChosen is false only when the tapped row was already the chosen
     * one.
     */
    interface Listener {
        fun onCategoryChosen(isChosen:Boolean,title: String, id: Int)
    }
}
