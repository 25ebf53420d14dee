/*
 * Lists cards with their IBAN-matched accounts and caps how many can be picked. setData loads the
 * data and the limit; onBindViewHolder gives each row its checked state, its account and whether a
 * new pick still fits. A row click runs handleClick, then the adapter lambda, which edits
 * selectedIds, reports it to onCardClick and rebinds all rows.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardSelectItemBinding
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.loadImage

class CardSelectAdapter(
    private val onCardClick: (List<String>) -> Unit
) : RecyclerView.Adapter<CardSelectAdapter.CardViewHolder>() {

    private var cards: MutableList<CardModel> = mutableListOf()
    private val accounts: MutableList<AccountModel> = mutableListOf()

    private var selectedIds: MutableList<String> = mutableListOf()
    /**
     * Zero until setData runs, so no row is selectable before then.
     */
    private var selectionLimit: Int = 0

    class CardViewHolder(
        private val binding: CardSelectItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            selected: Boolean,
            item: CardModel,
            model: AccountModel?,
            selectable: Boolean,
            onCardClick: (String, Boolean) -> Unit
        ) {
            binding.rbSelected.isSelected = selected
            binding.tvCardTitle.text = model?.friendlyName
            binding.ivCardDesign.loadImage(item.imageUrl)
            binding.tvCardName.text = item.getTypeWithNumber()
            binding.tvAmount.text = model?.balance.toString()

            binding.root.setOnClickListener {
                handleClick(selectable, onCardClick, item, it)
            }
        }

        private fun handleClick(selectable: Boolean, onCardClick: (String, Boolean) -> Unit, item: CardModel, it: View) {
            // The button turns on only if it was off and a pick still fits; at the limit the click
            // is sent to the adapter as a removal.
            binding.rbSelected.isSelected = !binding.rbSelected.isSelected && selectable
            onCardClick(item.id, selectable.not())
        }
    }


    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder = CardViewHolder(
        CardSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Example with a limit of 2 and A, B picked: every row is bound unselectable, so tapping C
        // removes nothing and keeps [A, B], while tapping A leaves [B] and the rebind makes all
        // rows selectable again.
        holder.bind(
            selectedIds.contains(cards[position].id),
            cards[position],
            accounts.find { it.iban == cards[position].iban },
            selectedIds.size < selectionLimit
        ) { id, remove ->
            if (remove)
                selectedIds.indexOf(id).takeIf { it != -1 }?.let { i ->
                    selectedIds.removeAt(i)
                }
            else {
                if (selectedIds.contains(id))
                    selectedIds.removeAt(selectedIds.indexOf(id))
                else
                    selectedIds.add(id)
            }
            onCardClick(selectedIds)
            // All rows rebind because each row's selectable flag depends on the current list size.
            notifyItemRangeChanged(0, cards.size)
        }
    }

    fun setData(accounts: List<AccountModel>, cards: List<CardModel>, selectionLimit: Int) {
        this.cards.addAll(cards)
        this.accounts.addAll(accounts)
        this.selectionLimit = selectionLimit
        // select all
        if (this.cards.size == selectionLimit) {
            // Exactly as many cards as the limit means every card must be picked, so all are
            // preselected and reported at once.
            selectedIds.addAll(this.cards.map { it.id })
            onCardClick(this.cards.map { it.id })
        }
        notifyItemRangeChanged(0, this.cards.size)
    }
}
