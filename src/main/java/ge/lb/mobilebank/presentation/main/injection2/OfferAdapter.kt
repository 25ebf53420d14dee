/*
 * Shows offer cards in a RecyclerView. setItems copies a list into the adapter's own list and
 * redraws everything, and onBindViewHolder fills each card's image, title and description from
 * that list. A tap on a card reports the item's offerItemId, not its position, to the
 * IndexClickListener.
 */
package ge.lb.mobilebank.presentation.main.injection2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.OfferItemModel
import ge.lb.mobilebank.presentation.main.home.listener.IndexClickListener

class OfferAdapter(
    private val onOfferClickListener: IndexClickListener
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    private val items = mutableListOf<OfferItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params apply to the inflated card.
        val view = inflater.inflate(R.layout.item_offer_item, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.itemView.findViewById<CardView>(R.id.offerCard).setOnClickListener {
            onOfferClickListener.onIndexClick(items[position].offerItemId)
        }

        holder.itemView.findViewById<ImageView>(R.id.offerImage).setImageResource(items[position].resId)
        holder.itemView.findViewById<TextView>(R.id.offerTitle).text = items[position].title
        holder.itemView.findViewById<TextView>(R.id.offerDescription).text = items[position].description
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<OfferItemModel>) {
        // Clearing first means the adapter shows only the latest list; passing an empty list shows
        // no cards at all.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
