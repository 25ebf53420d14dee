/*
 * Callbacks the account picker presenter uses to fill the list and return the chosen ids.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account

import app.feature.base.BaseView

interface SelectMethodAccountView : BaseView {
    fun showAccounts(names: List<String>, checked: List<Boolean>)
    fun finishWithAccounts(accountIds: ArrayList<Int>)
}
