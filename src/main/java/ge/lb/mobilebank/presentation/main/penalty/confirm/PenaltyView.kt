/*
 * Declares what a presenter can call to render the penalty payment confirmation screen: text
 * fields, the selected account, commission, the car payment order, button states, PIN entry and
 * the approval result. showLoading, showMessage and setProgressVisible restate members inherited
 * from AuthMethodListener.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface PenaltyView : AuthMethodListener {
    override fun showLoading()
    override fun showMessage(message: String)

    fun showDescription(description: String)
    fun showParkingCompany()

    fun showIdentifier(identifier: String)
    fun showPenaltyType(sequence: String)
    fun showSelectedAccount(account: AccountModel)
    fun showAgreement(sub: String)
    fun showCommission(
        data: BillingCommissionResponse,
    )

    override fun setProgressVisible(visible: Boolean)
    fun showCarPaymentOrder(data: CarPaymentOrder)
    fun setContinueEnabled(isEnabled: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun hideProviders()
    fun clearParameters()
    fun showRetry()
    /**
     * Returns the entered confirmation code, so the caller has to validate it.
     */
    fun getIdentifier(): String
    /**
     * Kotlin keeps this default in the interface and lets no implementation redefine it, so
     * callers that omit the argument always pass false.
     */
    fun showPinCode(canChangePinCode: Boolean = false)
    fun showApproveResult(data: ApproveResultModel)
}
