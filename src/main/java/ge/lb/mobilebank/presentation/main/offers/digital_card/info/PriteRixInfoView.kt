/*
 * Callbacks the info presenter drives: one renders the loaded card types, the other routes the
 * order action.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.info

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem

interface PriteRixInfoView : BaseView {

    fun showCardTypes(productItems: List<PriteRixProductsViewItem>)

    fun navigateToProducts(productItems: List<PriteRixProductsViewItem>)
}
