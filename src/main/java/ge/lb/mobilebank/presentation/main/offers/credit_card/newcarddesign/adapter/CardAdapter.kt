/*
 * Shows card products as rows, each with an image loaded by Glide from iconBase64, a name, and a
 * radio button driven by the model's isChoose flag. At most one card is chosen at a time. That
 * choice is held in two places, selectedPosition and the flags on the models, and every tap
 * updates both. Each tap then rebinds the whole list and reports to onSelectedClicked whether a
 * card is now chosen, with its id, first cover id and icon. setCards swaps the backing list and
 * rebinds every row.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import com.bumptech.glide.Glide
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel

class CardAdapter(
    private val context: Context,
    private val onSelectedClicked: (
        isSelected: Boolean,
        id: Int,
        coverId: Int,
        icon: String
    ) -> Unit
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    private var cards: List<CardProductsModel> = emptyList()
    /**
     * Index of the chosen card, or null when none is chosen; used to find the previously chosen
     * model and clear its flag.
     */
    private var selectedPosition: Int? = null

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]

        Glide.with(holder.itemView.context)
            .load(card.iconBase64)
            .into(holder.itemView.findViewById<ImageView>(R.id.cardImage))
        holder.itemView.findViewById<TextView>(R.id.cardName).text = card.name
        /**
         * The checked state comes only from the model flag, so the flag must be changed on every
         * tap, not just selectedPosition.
         */
        holder.itemView.findViewById<RadioButton>(R.id.cardRadioButton).isChecked = card.isChoose()

        // Tapping the selected card again clears the selection
        holder.itemView.setOnClickListener {
            // Example: with nothing chosen, tapping row 2 chooses it; tapping row 4 then clears
            // row 2's flag and chooses 4; tapping row 4 again clears it and reports false.
            val selectedIndex = selectedPosition
            when {
                selectedIndex == null -> {
                    selectedPosition = position
                    card.setIsChoose(true)
                    // A full rebind is needed so the row whose flag changed redraws its radio
                    // button.
                    notifyDataSetChanged()
                    // The callback receives the first entry of coverIds as the cover id.
                    onSelectedClicked(true, card.id, card.coverIds!![0], card.iconBase64)
                }
                position != selectedIndex -> {
                    card.setIsChoose(true)
                    // Clears the old card through its stored index before that index is
                    // overwritten.
                    cards[selectedIndex].setIsChoose(false)
                    selectedPosition = position
                    notifyDataSetChanged()
                    onSelectedClicked(true, card.id, card.coverIds!![0], card.iconBase64)
                }
                else -> {
                    // A deselect reports false but still passes this card's id, cover and icon.
                    onSelectedClicked(false, card.id, card.coverIds!![0], card.iconBase64)
                    selectedPosition = null
                    card.setIsChoose(false)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_credit_card_design, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int = cards.size

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: List<CardProductsModel>) {
        // Only the list is replaced, and all rows are then rebound from it.
        this.cards = cards
        notifyDataSetChanged()
    }
}
