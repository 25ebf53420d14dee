/*
 * Contract the presenter drives: it shows the doubled account list, switches a loading indicator,
 * and displays the result of saving priorities.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface CurrencyPriorityView : BaseView {
    fun showApproveResult(approveResult: ApproveResultModel)
    fun showAccounts(accounts: ArrayList<AccountModel>)
    fun showLoading(show: Boolean)
}
