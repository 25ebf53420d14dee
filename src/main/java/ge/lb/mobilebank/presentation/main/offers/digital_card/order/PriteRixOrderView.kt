/*
 * Lists the calls PriteRixOrderPresenter makes on the order screen, which PriteRixOrderActivity
 * implements; showTransferShortcut only passes straight to BaseView's version.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmViewModel as PriteRixConfirmModel
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem

interface PriteRixOrderView : BaseView {
    fun showProduct(model: PriteRixProductsViewItem)
    /**
     * The presenter passes the product's per-account card limit in selectedIndex.
     */
    fun openAccountSelection(dependencies: List<Int>, selectedIndex: Int?, accountNames: List<String>?)
    fun hideAccount()
    fun showAccount(account: AccountModel)
    fun showCards()
    fun openConfirmScreen(model: PriteRixConfirmModel)
    fun showPhoneNumber(phoneNumber: String?)
    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
    fun setContinueEnabled(enabled: Boolean)
}
