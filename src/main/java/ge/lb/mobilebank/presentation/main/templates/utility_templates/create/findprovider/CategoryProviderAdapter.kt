/*
 * Shows either a list of categories or a list of providers in one RecyclerView and switches
 * between them through showCategories and showProviders. The categoryMode flag chooses which list
 * getItemCount, onBindViewHolder and click handling read, so all three use the same list. Every
 * row uses one layout and toggles between two icon views. Clicks go to the listener as either a
 * category or a provider.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView



import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.helper.loadImage

class CategoryProviderAdapter(val listener: OnItemClickListener) :
    RecyclerView.Adapter<CategoryProviderAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The listener reads the holder's position at click time, not an item fixed at bind
            // time.
            view.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            // A holder whose item was removed or not yet laid out reports NO_POSITION, which would
            // otherwise be used as a list index.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (categoryMode) {
                listener.onCategoryClicked(categories[adapterPosition])
            } else {
                listener.onProviderClicked(providers[adapterPosition])
            }
        }
    }

    /**
     * Starts true, so an adapter with no data shows zero categories.
     */
    var categoryMode = true
        private set

    var categories: List<CategoryModel> = listOf()
        private set
    var providers: List<ProviderModel> = listOf()
        private set

    override fun getItemCount() = if (categoryMode) categories.size else providers.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (categoryMode) {
            holder.itemView.findViewById<ImageView>(R.id.ivCatIcon).visibility = View.VISIBLE
            // INVISIBLE keeps the provider icon's space in the row, while provider mode uses GONE
            // for the category icon and removes its space.
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvName).text = categories[position].name
            holder.itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.findViewById<TextView>(R.id.tvName).context,
                    R.color.black
                )
            )
            holder.itemView.findViewById<ImageView>(R.id.ivCatIcon).loadImage(
                categories[position].imageUrl.orEmpty()
            )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivCatIcon).visibility = View.GONE
            val provider = providers[position]
            holder.itemView.findViewById<TextView>(R.id.tvName).text = provider.name
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).loadImage(provider.imageUrl, diskCacheStrategy = false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.item_category_provider, parent, false)
            .let(::ItemViewHolder)

    interface OnItemClickListener {
        fun onProviderClicked(provider: ProviderModel)
        fun onCategoryClicked(category: CategoryModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showCategories(value: List<CategoryModel>) {
        // The mode is switched before notifying, so the refresh counts and binds from the new
        // list. The other list is kept but not shown.
        categoryMode = true
        categories = value
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showProviders(value: List<ProviderModel>) {
        categoryMode = false
        providers = value
        notifyDataSetChanged()
    }
}
