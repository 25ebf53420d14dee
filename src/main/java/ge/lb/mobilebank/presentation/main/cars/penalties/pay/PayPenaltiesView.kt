/*
 * Lets the pay presenter drive its screen: fill the penalty list and the account row, open account
 * selection, and go on to confirmation with the registered payments.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import app.feature.base.BaseView

interface PayPenaltiesView : BaseView {
    fun showPenalties(list: List<PenaltyModel>)
    fun openAccountSelection()
    fun openConfirmation(account: AccountModel, carPayments: RegisterCarPaymentsResponse)
    fun showAccount(accountModel: AccountModel)
}
