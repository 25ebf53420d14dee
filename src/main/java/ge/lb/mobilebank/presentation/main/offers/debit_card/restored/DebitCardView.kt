/*
 * Declares the single callback through which the presenter delivers the cards to display.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.debit_card.Product

interface DebitCardView : BaseView {
    fun showCards(cards: List<Product>)
}
