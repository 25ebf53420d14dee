/*
 * Binds a list of payment cards into rows for choosing either the source or the destination card
 * of a card-to-card transfer. onBindViewHolder draws each card and marks it as selected, dimmed or
 * flagged through isSelectable, which combines the same-card, same-IBAN, status and
 * account-service checks. A tap goes to onCardClicked, which shows a dialog for each blocking
 * condition and calls the listener only for a selectable card. Every check reads values fixed at
 * construction.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountServiceParticipantModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardAccountModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

/**
 * selectingFromCard tells which side is being picked, and either chosen card may be null.
 */
class P2PCardSelectAdapter(
    private val context: Context,
    private val cardsList: List<P2PCardModel>,
    private val cardFrom: P2PCardModel?,
    private val cardTo: P2PCardModel?,
    private val selectingFromCard: Boolean,
    private val panTransfer: Boolean,
    private val cardClickListener: (P2PCardModel) -> Unit
) : RecyclerView.Adapter<P2PCardViewHolder>() {

    override fun getItemCount(): Int {
        return cardsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: P2PCardViewHolder, position: Int) {
        val card = cardsList[position]

        Glide.with(context).load(card.imageUrl).into(holder.cardIcon)
        holder.cardTitle.text = "${card.subName}\n${card.mask}"
        // Shows the available balance from formatAmount(2) followed by the currency symbol, or
        // empty text when the card has no account or no balanceInCurrency.
        holder.cardBalance.text = card.account?.balanceInCurrency?.let {
            "${
                it.availableBalance.formatAmount(
                    2
                )
            } ${currencyToSymbol(it.currency)}"
        } ?: ""

        // Show or hide primary icon based on the 'favorite' field
        if (card.favorite) {
            holder.primaryIcon.visibility = View.VISIBLE
        } else {
            holder.primaryIcon.visibility = View.INVISIBLE
        }

        // Marks both chosen cards, not just the one on the side being picked. Each visibility and
        // alpha below is set in both branches because row views are recycled and would otherwise
        // keep the previous card's state.
        if (card.cardId == cardFrom?.cardId || card.cardId == cardTo?.cardId) {
            holder.selectedView.visibility = View.VISIBLE
        } else {
            holder.selectedView.visibility = View.GONE
        }

        if (!isSelectable(card)) {
            holder.mainLayout.alpha = 0.5f
        } else {
            holder.mainLayout.alpha = 1.0f
        }

        if (card.isUnlimitedRestriction || card.isClosingInitialized) {
            holder.alertIcon.visibility = View.VISIBLE
        } else {
            holder.alertIcon.visibility = View.GONE
        }

        // Set click listener for the card
        holder.mainLayout.setOnClickListener { onCardClicked(card, it) }
    }

    /**
     * Each failing check shows its own dialog regardless of the others, so a card that is both
     * inactive and closing shows two. The listener runs only when isSelectable passes, and the
     * replacement notice comes after that call.
     */
    private fun onCardClicked(p2pCard: P2PCardModel, view: View) {
        if (!p2pCard.active) {
            showHtmlDialog(context, context.getString(R.string.p2p_card_blocked_text))
        }

        if (hasSameIban(p2pCard)) {
            showHtmlDialog(context, context.getString(R.string.card_iban_already_chosen_text))
        }
        if (p2pCard.isClosingInitialized) {
            showHtmlDialog(context, context.getString(R.string.closing_initialized))
        }
        if (isSelectable(p2pCard)) {
            cardClickListener(p2pCard)
        }

        if (p2pCard.needToReplace) {
            context.showHtmlDialog(
                context.getString(R.string.p2p_card_need_to_change),
                positiveTextRes = R.string.it_is_clear
            )
        }
    }

    /**
     * Every condition must hold; for example, an active card whose IBAN equals the other side's
     * fails hasSameIban and is drawn dimmed.
     */
    private fun isSelectable(card: P2PCardModel): Boolean {
        return (!isSameCardAsOther(card) && !hasSameIban(card) && card.active && !card.isClosingInitialized && !card.isUnlimitedRestriction && isCardAllowed(
            card
        ) && !card.needToReplace)
    }

    /**
     * Compares only with the card on the opposite side, so the card already chosen for the side
     * being picked stays selectable.
     */
    private fun isSameCardAsOther(card: P2PCardModel): Boolean {
        return if (selectingFromCard) {
            card.cardId == cardTo?.cardId
        } else {
            card.cardId == cardFrom?.cardId
        }
    }

    /**
     * Cards with lbCard false always pass. When picking the source, its account must offer the
     * service for the transfer type, and once a destination exists the destination's subType must
     * be among the source's P2P_TRANSFER participants. When picking the destination, that
     * participant check runs only if the source is an lbCard.
     */
    private fun isCardAllowed(card: P2PCardModel): Boolean {
        if (card.lbCard) {
            if (selectingFromCard) {
                // With a null account the let block is skipped and control reaches the final
                // return false.
                card.account?.let { repr ->
                    return if (cardTo == null) {
                        // No "to" card selected yet => the account needs the service of the chosen transfer type
                        if (panTransfer) {
                            hasAccountService(repr, "P2P_TRANSFER_BY_PAN")
                        } else {
                            hasAccountService(repr, "P2P_TRANSFER")
                        }
                    } else {
                        val secondCard = cardTo.account

                        // If the destination has no account, secondCard is null, so this is true
                        // only when repr.iban is also null; otherwise the participant check fails
                        // because card2participant is null.
                        if (secondCard?.iban == repr.iban) {
                            // Already same IBAN => not allowed
                            false
                        } else {
                            // Different card => check if P2P_TRANSFER is allowed
                            if (hasAccountService(repr, "P2P_TRANSFER")) {
                                // The destination account's subType, checked against the
                                // P2P_TRANSFER participants of the source account.
                                val card2participant = secondCard?.subType

                                // contains relies on AccountServiceParticipantModel equality with
                                // a model built from the subType alone, so subType X passes only
                                // if some P2P_TRANSFER service lists a participant equal to one
                                // built from X.
                                val filtered = repr.accountServices?.filter {
                                    it.code == "P2P_TRANSFER" &&
                                            card2participant != null &&
                                            it.participant.contains(AccountServiceParticipantModel(
                                                card2participant))
                                }

                                !filtered.isNullOrEmpty()
                            } else {
                                false
                            }
                        }
                    }
                }
            } else {
                // User is picking "to" card
                return if (cardFrom != null && cardFrom.lbCard) {
                    // If from-card is also an own-bank card => check P2P_TRANSFER compatibility
                    if (cardFrom.account?.iban != card.account?.iban) {
                        val card1participant = cardFrom.account?.accountServices?.filter {
                            it.code == "P2P_TRANSFER" &&
                                    card.account?.subType != null &&
                                    it.participant.contains(AccountServiceParticipantModel(
                                        card.account?.subType ?: ""))
                        }
                        !card1participant.isNullOrEmpty()
                    } else {
                        false
                    }
                } else {
                    // If from-card is not set or not an own-bank card => allowed
                    true
                }
            }
        } else {
            // Card of another bank => always allowed
            return true
        }

        // If card had no account => default to false
        return false
    }

    /**
     * True when at least one service has the code; a null service list gives false.
     */
    private fun hasAccountService(account: P2PCardAccountModel, code: String): Boolean {
        val serviceList = account.accountServices?.filter { it.code == code }
        return !serviceList.isNullOrEmpty()
    }


    /**
     * Cards with no account or no IBAN never count as duplicates. Otherwise the IBAN is compared
     * with the opposite side's, so with no card on that side the result is false.
     */
    private fun hasSameIban(card: P2PCardModel): Boolean {
        if (card.account == null) return false
        if (card.account?.iban == null) return false
        return card.account?.iban == (if (selectingFromCard) cardTo?.account?.iban else cardFrom?.account?.iban)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): P2PCardViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_p2p_select_card, parent, false)
        return P2PCardViewHolder(itemView)
    }
}
