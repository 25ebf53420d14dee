/*
 * Declares the screen operations that OfferConfirmPresenter calls to show the offer and request
 * id, report input, code and OTP errors, open the sub, Authy and PIN steps, and toggle the confirm
 * and resend controls. It also inherits AuthMethodListener.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface OfferConfirmView: AuthMethodListener {
    fun showRequestId(requestId: String)
    fun showOffer(
        offer: LoanOfferRegisterResponse,
        offerRequest: LoanOfferRegisterRequest,
        paymentDay: String,
        iban: String,
        loanDue: String
    )

    fun showInvalidInput()
    fun showOtpError(error: String)
    fun showCodeError()
    /**
     * The presenter treats an empty string as no code, which keeps confirm disabled.
     */
    fun getCode(): String
    fun showResult(result: ApproveResultModel)
    fun showLoanInfo(loanInfo: String)
    fun showSub(sub: String)
    fun showAuthyPrompt()
    /**
     * The presenter calls this without an argument, so required is false.
     */
    fun showPinCode(required: Boolean = false)
    fun setConfirmEnabled(enabled: Boolean)
    fun setResendVisible(visible: Boolean)
}
