package ge.lb.mobilebank.presentation.main.card_restrictions

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel

/**
 * showCards accepts null, but the activity's implementation does not.
 */
interface CardRestrictionsView : BaseView {
    fun showCards(cards: List<CardModel>?)
}
