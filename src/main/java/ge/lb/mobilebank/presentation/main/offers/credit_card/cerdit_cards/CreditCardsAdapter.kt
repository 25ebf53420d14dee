/*
 * Draws one row per card entry to refinance, then one summary row. getItemViewType marks the last
 * position as the summary type and onCreateViewHolder inflates the layout that matches. A card row
 * finds its CreditModel in allCards by id to get the image, name and masked number, shows the
 * entry's total debt and opens a detail dialog from the info icon. The summary row shows the
 * negated sum of the totals of the rows before it.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardToRefinanceModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showCreditInfoDialog

class CreditCardsAdapter(
  private val context: Activity,
  private val cardsList: List<CreditCardToRefinanceModel>,
  private val allCards: List<CreditModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Balance for the summary row; it is recomputed from all card rows whenever the summary row is
   * bound.
   */
  private var remainingBalance = 0.0
  fun getActivity() = context
  override fun getItemCount() = cardsList.size

  class CreditCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardImage: AppCompatImageView = itemView.findViewById(R.id.cardImage)
    val cardTitle: AppCompatTextView = itemView.findViewById(R.id.cardTitle)
    val cardSubTitle: AppCompatTextView = itemView.findViewById(R.id.cardSubTitle)
    val creditValue: AppCompatTextView = itemView.findViewById(R.id.creditValue)
    val info: AppCompatImageView = itemView.findViewById(R.id.info)
  }

  class LastItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val creditValue: AppCompatTextView = itemView.findViewById(R.id.creditValue)
  }

  private fun onCardClicked(
    creditCard: CreditCardToRefinanceModel,
    view: View
  ) {
    // Passes the entry's limit and each debt component to the dialog; limit itself is not part of
    // the row total.
    creditCard.let {
      context.showCreditInfoDialog(
          creditLimit = it.limit,
          usedLimit = it.utilizedLimit,
          cardCommission = it.fee,
          accruedInterest = it.accruedInterest,
          fixedCommission = it.fixedCommission,
          penalty = it.penalty
      )
    }
  }

  override fun getItemViewType(position: Int): Int {
    // itemCount equals cardsList.size, so the last entry is always drawn as the summary, and a
    // one-entry list shows only the summary.
    return if (position == itemCount - 1) {
      TYPE_ITEM_LAST
    } else {
      TYPE_ITEM
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    if (holder is CreditCardViewHolder) {
      val item = cardsList[i]
      var creditCard: CreditModel? = null
      // Ids are compared as strings. The loop does not stop at the first match, so with several
      // matches the last one supplies the name, and an image load is started for each. With no
      // match creditCard stays null and the title is set to null.
      for (card in allCards) {
        if (item.id.toString() == card.creditCardDetail?.id.toString()) {
          Glide
              .with(getActivity())
              .load(card.imageUrls.first())
              .fitCenter()
              .into(holder.cardImage)
          creditCard = card
        }
      }

      holder.cardTitle.text = creditCard?.friendlyName
      if (creditCard?.cards.isNullOrEmpty().not()) {
        // Takes the last four characters of maskedPan, so "1234********5678" gives "5678" and the
        // subtitle reads "type / *5678". maskedPan must be at least four characters long; when it
        // is null, maskedCard is null.
        val maskedCard = if (creditCard?.cards!![0].maskedPan != null) {
          creditCard.cards!![0].maskedPan!!.subSequence(
              startIndex = creditCard.cards!![0].maskedPan!!.length - 4,
              endIndex = creditCard.cards!![0].maskedPan!!.length
          )
        } else null
        holder.cardSubTitle.text =
            "${creditCard?.cards!![0].type} / *$maskedCard"
      }

      // Total owed on the card: interest 10, penalty 0, fixed commission 5, fee 5 and utilized
      // limit 80 give 100, shown with a leading minus through formatAmount(2).
      var claimForPayBackTheLoan =
        item.run { accruedInterest + penalty + fixedCommission + fee + utilizedLimit }
      holder.creditValue.text = if (claimForPayBackTheLoan > 0) {
        "-${claimForPayBackTheLoan.formatAmount(2)} ${context.getString(R.string.gel_symbol)}"
      } else {
        // When the total is zero or less, the text turns black and shows utilizedLimit instead of
        // the total.
        holder.creditValue.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.maintenance_black
            )
        )
        "${item.utilizedLimit.formatAmount(2)} ${context.getString(R.string.gel_symbol)}"
      }

      holder.info.setOnClickListener { view ->
        this.onCardClicked(item, view)
      }
    } else if (holder is LastItemViewHolder) {
      // subList(0, i) takes every entry before the summary, which excludes the summary entry
      // itself; the fold starts at 0.0 and subtracts each entry's total.
      remainingBalance = cardsList.subList(0, i).fold(0.0) { total, card ->
        total - card.run { accruedInterest + penalty + fixedCommission + fee + utilizedLimit }
      }
      // Shows the negative sum of the totals of the rows before it, e.g. totals 100 and 50
      // give -150.
      holder.creditValue.text =
          "${remainingBalance.formatAmount(2)} ${context.getString(R.string.gel_symbol)}"
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {

    // Any viewType other than TYPE_ITEM gets the summary holder.
    return if (viewType == TYPE_ITEM) {
      CreditCardViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(
                  R.layout.item_new_credit_cards_list,
                  parent,
                  false
              )
      )
    } else {
      LastItemViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(
                  R.layout.item_new_credit_cards_list_last_item,
                  parent,
                  false
              )
      )
    }
  }

  private companion object {
    const val TYPE_ITEM = 1
    const val TYPE_ITEM_LAST = 2
  }
}
