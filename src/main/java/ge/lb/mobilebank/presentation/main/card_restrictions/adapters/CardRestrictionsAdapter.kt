/*
 * Binds cards to rows that show an icon, the name, a masked number and a status colored by whether
 * the card is active. Each tapped card is reported to the listener passed to the constructor.
 * setCards swaps in the whole list and redraws every row.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.loadImage

class CardRestrictionsAdapter(
    private val cardClickListener: (CardModel) -> Unit
) : RecyclerView.Adapter<CardRestrictionsAdapter.CardViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setCards is called.
     */
    private var cards = listOf<CardModel>()

    fun setCards(cards: List<CardModel>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_account_high_risk_facilities, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]

        card.imageUrl?.let { holder.itemView.findViewById<ImageView>(R.id.icon).loadImage(it) }
        // For the number line, a maskedPan of "1234-****-5678" has its first dash at index 4, so
        // characters 0 to 4 become "/ *" and the text reads the name, then "/ *****-5678". Without
        // a dash, indexOf gives -1, the range is empty, and "/ *" is only put in front.
        holder.itemView.apply {
            findViewById<TextView>(R.id.cardName).text = card.name
            // Card name followed by the masked number, everything up to the first "-" replaced
            findViewById<TextView>(R.id.cardNumber).text =
                "${card.name}${card.maskedPan.replaceRange(0, card.maskedPan.indexOf("-") + 1, "/ *")}"
            findViewById<TextView>(R.id.cardStatus).text = card.statusText
            // Only active == true shows green; false and null both show red.
            findViewById<TextView>(R.id.cardStatus)
                .setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (card.active == true) R.color.green_amount else R.color.red_indicator
                    )
                )
            // The listener is set on every bind, so a reused row reports the card it now shows.
            setOnClickListener {
                cardClickListener(card)
            }
        }
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
