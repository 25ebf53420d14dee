/*
 * Renders a list of Product offers as selectable card rows in a RecyclerView and reports a tapped
 * row's Product through the constructor callback. setItems replaces the whole list and redraws
 * every row. onBindViewHolder pairs each row with a no-argument click lambda that looks up the
 * Product at that position, so the holder never receives the outer callback itself.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DebitCardDesignItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.debit_card.Product

internal class CardListAdapter(
    private val onCardSelect: (Product) -> Unit,
) : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items = emptyList<Product>()

    class CardViewHolder(private val binding: DebitCardDesignItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Product, onCardSelect: () -> Unit): Unit = with(binding) {
            root.setOnClickListener { onCardSelect() }

            cardTitleText.text = with(root) {
                // Quantity 2 is passed when a price exists and 1 otherwise, which picks the plural
                // form. The amount, which is null when there is no price, is the format argument,
                // and any comma in the resulting text is turned into a dot.
                item.cardType + " / " + context.resources.getQuantityString(
                    R.plurals.debit_card_commission_amount,
                    if (item.price != null) 2 else 1,
                    item.price?.amount
                ).replace(",",".")
            }

            cardLimitsText.text =
                root.context.getString(
                    R.string.debit_card_limit,
                    "${item.spentDailyLimit.toInt()}"
                )

            withdrawLimitText.text =
                root.context.getString(
                    R.string.debit_card_withdrawal_daily_limit,
                    "${item.withdrawalDailyLimit.toInt()}"
                )

            // The RoundedCorners radius is given in pixels.
            Glide.with(root.context)
                .load(item.cardBase64Image)
                .transform(RoundedCorners(12))
                .into(cardDesignImage)
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int): Unit =
        holder.bind(items[position]) { onCardSelect(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DebitCardDesignItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Product>) {
        this.items = items
        notifyDataSetChanged()
    }
}
