/*
 * Declares the calls a credit card confirmation presenter makes on its screen. These cover showing
 * the card image, amount, effective rates, branch and register request, and running PIN or
 * biometric approval. They also cover offering and downloading agreements, enabling the button and
 * showing success or error results. It extends AuthMethodListener, so an implementation also
 * answers that listener's calls.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface ConfirmCreditCardView : AuthMethodListener {
    fun showBiometricPrompt(sub: String)
    /**
     * Marked override because AuthMethodListener already declares hideProgress, so one
     * implementation serves both contracts.
     */
    override fun hideProgress()
    fun showCardImage(iconBase64: String)
    fun showEffectiveRates(effectiveRates: EffectiveRatesModel)
    fun downloadLimitAgreement(operationId: String)
    fun showSuccessResult(successText: String)
    fun showBranchSelection(selectedBranch: NewCreditCardSelectBrancheModel)
    fun showRegisterRequest(newCreditCardRegisterRequest: NewCreditCardRegisterRequest)
    /**
     * Default false, so a bare call opens the PIN entry in plain confirmation mode.
     */
    fun showPinCode(isFingerprint: Boolean = false)
    fun showAmount(amount: Int)
    fun showDisburseFailedResult()
    fun showAgreementDownloadDialog()
    fun downloadAgreement(operationId: String)
    fun showApproveErrorResult(approveError: String)
    fun getEnteredCode(): String
    fun setButtonEnabled(enabled: Boolean)
    fun setApproveMethodsVisible(visible: Boolean)
    fun showRequestSentMessage()
    fun showLimitConfirmDialog()
    fun showErrorResult()
    fun showCardStatusError()
}
