/*
 * Holds the card list given at construction and returns that same list object to the selection
 * view.
 */
package ge.lb.mobilebank.presentation.main.gpay.card_selection

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel

class CardSelectionPresenter(
    private val cards: ArrayList<CardModel>
) : BasePresenter<CardSelectionView>() {

    fun getCards(): ArrayList<CardModel> {
        return cards
    }
}
