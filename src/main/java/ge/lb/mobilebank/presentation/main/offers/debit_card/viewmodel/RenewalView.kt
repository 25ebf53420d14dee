/*
 * Renewal form operations RenewalPresenter calls: showing card details, cover and name, reading
 * the typed name, and toggling submit.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.debit_card.Product

interface RenewalView : BaseView {
    fun showProductDetails(product: Product)
    fun showCover(cover: String?)
    fun getEnteredName(): String
    fun showUserName(userFullName: String)
    fun setButtonEnabled(enabled: Boolean)
}
