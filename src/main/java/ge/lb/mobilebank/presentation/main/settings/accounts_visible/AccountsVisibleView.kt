/*
 * Callbacks the accounts-visibility presenter drives: the account list, the primary account, the
 * loading state, and putting hide or zero-balance switches back after failed requests.
 */
package ge.lb.mobilebank.presentation.main.settings.accounts_visible

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface AccountsVisibleView : BaseView {
    fun showAccounts(accountModel: List<AccountModel>)
    fun showPrimaryAccount(it: AccountModel)
    fun setLoading(loading: Boolean)
    fun showAccountHidden(hidden: Boolean, iban: String)
    fun setZeroSwitchChecked(checked: Boolean)
}
