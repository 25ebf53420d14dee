/*
 * Callbacks the presenter uses to push the loaded product list and report a chosen product.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import app.feature.base.BaseView

interface PriteRixProductsView : BaseView {

	fun showProducts(products: List<PriteRixProductsViewItem>)
	fun onProductClicked(product: PriteRixProductsViewItem)
}
