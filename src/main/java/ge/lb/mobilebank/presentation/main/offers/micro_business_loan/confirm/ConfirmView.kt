/*
 * Declares what a confirm-screen presenter can ask of its view: dialogs, notices, loading and
 * button state, PIN or biometric prompts, and display of liabilities, revenues, loan summary and
 * approval result. Inheriting AuthMethodListener adds that interface's callbacks to the same view.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

/**
 * View interface for confirming micro business loan details.
 */
interface ConfirmView : AuthMethodListener {

    fun showDialog(title: String, description: String)

    fun showNotice(title: String, description: String?)

    fun showMessage8(message: String)

    fun showPinCode(show: Boolean = false)
    fun finishScreen()
    fun setNextEnabled(isEnabled: Boolean)
    fun setLoading(isLoading: Boolean)
    /**
     * The only member that hands data back to the caller.
     */
    fun getIban(): String
    fun showLiabilities(liabilities: List<ConfirmLiabilityWrapper>)
    fun showApproveResult(approveResult: ApproveResultModel)
    fun showSuccess(success: Boolean)
    fun showLoanSummary(approvedAmount: Double, loanDurationMonths: Int, payDay: Int)
    fun showRevenues(revenues: List<MBLoanRevenueModel>)
    fun showBiometricPrompt(sub: String)
}
