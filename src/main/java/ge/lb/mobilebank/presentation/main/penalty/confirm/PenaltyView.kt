package ge.lb.mobilebank.presentation.main.penalty.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

/**
 * Screen contract for confirming a penalty or parking payment; it also takes the auth method
 * callbacks from AuthMethodListener.
 */
interface PenaltyView : AuthMethodListener {
    override fun showLoading()
    override fun showMessage(message: String)

    fun showCompanyName(sequence: String)
    fun showParkingCompany()

    fun showNoAccount()
    fun showPenaltyType(sequence: String)
    fun showAccount(account: AccountModel)
    fun showAbonent(sequence: String)
    fun showCommission(
        data: BillingCommissionResponse,
    )

    override fun setProgressVisible(visible: Boolean)
    fun showCarPaymentOrder(data: CarPaymentOrder)
    fun setContinueEnabled(isEnabled: Boolean)
    fun showRetry()
    /**
     * Returns the raw text of the amount field, so the caller has to parse and validate it.
     */
    fun getAmountAsString(): String
    /**
     * canChangePinCode defaults to false, so callers that omit it get the pin screen without the
     * option to change it.
     */
    fun showPinCode(canChangePinCode: Boolean = false)
    fun showApproveResult(data: ApproveResultModel)
}
