/*
 * When the view first attaches, it passes on only the product's cards with canChangeRiskLevel set,
 * keeping their order.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ProductModel

class CardRestrictionsPresenter(
    private val product: ProductModel
) : BasePresenter<CardRestrictionsView>() {
    override fun onFirstAttach() {
        view?.showCards(product?.cards?.filter { it.canChangeRiskLevel })
    }

}
