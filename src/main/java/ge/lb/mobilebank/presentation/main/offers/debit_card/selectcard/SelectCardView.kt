/*
 * Contract for SelectCardFragment: showCards receives the presenter's filtered cards, which may be
 * null.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel

interface SelectCardView : BaseView {
    fun showCards(cards: List<CardModel>?)

    override fun showTransferShortcut(iban: String) = super.showTransferShortcut(iban)
}
