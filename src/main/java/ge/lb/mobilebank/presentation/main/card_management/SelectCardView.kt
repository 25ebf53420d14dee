/*
 * Callbacks the presenter uses to build and fill the card list and to report the chosen card.
 */
package ge.lb.mobilebank.presentation.main.card_management

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel

interface SelectCardView : BaseView {

    fun showCards(filteredAccounts: List<CardModel>?)
    fun setupCardsList(isGPAYButtonShown: Boolean)
    fun onCardChosen(card: CardModel, actionType: Int?)
}
