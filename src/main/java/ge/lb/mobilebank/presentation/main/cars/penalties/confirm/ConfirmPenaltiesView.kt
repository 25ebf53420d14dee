/*
 * Declares what the penalty confirmation screen must render and control on top of
 * AuthMethodListener: the orders, their totals, the chosen account and the approval result, plus
 * loading, button and SMS-code state, and biometric, PIN and digital-pass prompts.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface ConfirmPenaltiesView : AuthMethodListener {
    fun showOrders(list: List<CarPaymentOrder>)
    fun showTotals(totalAmount: Double, totalCommission: Double, total: Double)
    fun showAccount(account: AccountModel)
    fun showApproveResult(result: ApproveResultModel)
    fun clearSmsCode()
    fun setLoading(isLoading: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun showBiometricPrompt(sub: String)
    fun showPinCode( isForce: Boolean = false)
    val iban: String
    fun showDigitalPassRequestSent()
}
