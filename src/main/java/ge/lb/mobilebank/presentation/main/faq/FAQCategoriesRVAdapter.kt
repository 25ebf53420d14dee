/*
 * Shows FAQ categories as a list of tappable rows, each showing the category name. setCategories
 * swaps in a new list, and a tap passes that row's category to the listener given at construction.
 */
package ge.lb.mobilebank.presentation.main.faq

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel

class FAQCategoriesRVAdapter(private val listener: (FAQCategoryModel) -> Unit): RecyclerView.Adapter<FAQCategoriesRVAdapter.CategoryViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and no rows appear until setCategories is called.
     */
    private var categories: List<FAQCategoryModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvFaqCategoryName).text = categories[position].name
        // The listener gets the category at the bound position; for example, tapping the third row
        // passes categories[2].
        holder.itemView.setOnClickListener { listener(categories[position]) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<FAQCategoryModel>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    class CategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
}
