/*
 * Binds CardModel items into item_gpay_card_selection rows. Each row shows the card image when a
 * URL exists, plus the type-with-number text, and passes row taps to an optional callback. The
 * whole list is replaced through setCards, which redraws every row.
 */
package ge.lb.mobilebank.presentation.main.gpay.card_selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.loadImage

class GPayCardSelectionRVAdapter(
    private val onCardClick: ((CardModel) -> Unit)? = null
) : RecyclerView.Adapter<GPayCardSelectionRVAdapter.ViewHolder>() {
    private var cards: List<CardModel> = listOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gpay_card_selection, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardModel = cards[position]

        cardModel.imageUrl?.let {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivCardIcon).loadImage(it)
        }
        holder.itemView.findViewById<TextView>(R.id.cardTypeWithNumber).text = cardModel.getTypeWithNumber()

        // The first item has no top padding
        if (position == 0) {
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                0,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
        }

        // With no callback, rows get no click listener. Otherwise each bind sets a fresh listener
        // that captures this position's card, so a recycled row reports the card it now shows.
        onCardClick?.let { f ->
            holder.itemView.setOnClickListener { f(cardModel) }
        }
    }

    override fun getItemCount() = cards.size

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: ArrayList<CardModel>?) {
        // A null list throws NullPointerException here, and the given list is kept by reference,
        // not copied.
        this.cards = cards!!
        notifyDataSetChanged()
    }
}
