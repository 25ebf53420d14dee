/*
 * Declares what the confirm-loan screen must do for its presenter. It shows the request and its
 * parameter, revenue and liability rows with totals, and drives the confirm button, loading state
 * and PIN or biometric prompts. It also reports results or errors, and inherits the auth-method
 * callbacks of AuthMethodListener.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.LiabilityItem as LiabilityRenderer
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.ParameterItem as LoanParameterRenderer
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.RevenueItem as RevenueRenderer

interface ConfirmLoanView : AuthMethodListener {
    fun showLoanRequest(loanRequestModel: LoanRequestModel)
    fun showBiometricPrompt(sub: String)
    fun showLoanParameters(parameters: MutableList<LoanParameterRenderer>)
    fun showRevenues(revenues: MutableList<RevenueRenderer>, total: Double)
    fun showLiabilities(liabilities: MutableList<LiabilityRenderer>, total: Double)
    fun setButtonEnabled(isEnabled: Boolean)
    fun showLoanConfirmation(model: LoanRequestModel)
    fun showApproveResult(result: ApproveResultModel)
    /**
     * Nullable, so callers must handle a screen with no IBAN to give.
     */
    fun getIban(): String?
    fun showProgress(visible: Boolean)
    /**
     * Called with no argument, it passes false.
     */
    fun showPinCode(visible: Boolean = false)
    fun setLoading(visible: Boolean)
    fun finishScreen()
    fun showErrorMessage(message: String)
}
