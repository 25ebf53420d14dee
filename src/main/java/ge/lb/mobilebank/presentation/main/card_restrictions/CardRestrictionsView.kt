package ge.lb.mobilebank.presentation.main.card_restrictions

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel

/**
 * showCards accepts null, for a product without a card list; the activity shows it as an empty list.
 */
interface CardRestrictionsView : BaseView {
    fun showCards(cards: List<CardModel>?)
}
