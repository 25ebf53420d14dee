/*
 * The presenter drives the screen through this contract: it toggles the account spinner and
 * continue button, fills the name, accounts and order options, and reads back the name and default
 * label.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details

import app.feature.base.BaseView

interface CardDetailsView : BaseView {
    fun setAccountsVisible(visible: Boolean)
    fun showUserName(userFullName: String)
    fun showAccounts(data: List<String>)

    fun setContinueEnabled(enabled: Boolean)
    fun getDefaultOptionName(): String
    fun showOrderOptions(hasPayroll: Boolean, hasNewAccount: Boolean, hasPackage: Boolean)
    fun getUserName(): String
}
