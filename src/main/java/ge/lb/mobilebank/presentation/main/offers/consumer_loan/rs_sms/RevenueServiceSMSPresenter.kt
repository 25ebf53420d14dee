/*
 * Keeps track of a single SMS-code check for one loan operation. It counts rejected codes and
 * resend requests in fields that last as long as the presenter instance. submitCode sends the code
 * from the view to the OTP check use case. Success leads to the loan offer, and an error body
 * clears the code, possibly ending the flow. onResendRequested refuses every resend after the
 * third and otherwise asks for a new code.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms

import app.loan.LoanOtpCheckUseCase
import app.loan.LoanRequestResendOtpUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckOtpModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestResendOtpModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class RevenueServiceSMSPresenter(
    private val operationId: Long,
    private val phoneNumber: String,
    private val configModel: LoanRequestConfigModel,
    private val checkConsumerLoanRequestOTP: LoanOtpCheckUseCase,
    private val resendConsumerLoanRequestOTPInteractor: LoanRequestResendOtpUseCase,
) : BasePresenter<RevenueServiceSmsView>() {
    /**
     * Increases once per error body from submitCode. resendCount increases on every resend press,
     * including refused ones.
     */
    private var wrongCodeCount = 0
    private var resendCount = 0

    fun onBackRequested() {
        view?.showExitConfirmation()
    }

    fun onClearRequested() {
        view?.clearCode()
    }

    fun onDeleteRequested() {
        view?.deleteLastDigit()
    }

    /**
     * Reads the code from the view at call time. The view must be attached, because both the code
     * and the observer use non-null assertions. A no-content success keeps this screen's
     * operationId, while a data response passes the id from the response.
     */
    fun submitCode() {
        addDisposable(
            checkConsumerLoanRequestOTP(
                LoanRequestCheckOtpModel(operationId = operationId, code = view?.getSmsCode()!!),
            ).subscribeWith(
                object : SecureBaseObserver<LoanRequestCheckResponseModel>(
                    view = view!!,
                ) {
                    override fun handleErrorBody(body: ErrorBody?) {
                        super.handleErrorBody(body)

                        wrongCodeCount += 1

                        view?.clearCode()

                        // Too many wrong codes or resends close the flow
                        if (wrongCodeCount > 3 || resendCount > 3) {
                            view?.showAttemptsExceeded()
                        }
                    }

                    override fun onNoContent() {
                        view?.showLoanOffer(operationId, configModel)
                    }

                    override fun onData(response: LoanRequestCheckResponseModel) {
                        view?.showLoanOffer(response.id, configModel)
                    }
                },
            ),
        )
    }

    fun onExitConfirmed() {
        view?.closeScreen()
    }

    fun onDigitPressed(key: String) {
        view?.appendDigit(key)
    }

    /**
     * The count rises before the check, so presses one to three send a request and the fourth and
     * later presses show the out-of-tries dialog.
     */
    fun onResendRequested() {
        resendCount += 1

        if (resendCount > 3) {
            view?.showOutOfTries()
            return
        }

        // Clears the old entry before the new code is requested.
        view?.clearCode()

        addDisposable(
            resendConsumerLoanRequestOTPInteractor.resendOtp(
                LoanRequestResendOtpModel(operationId),
            ).subscribeWith(
                ResendOtpResponseObserver(view!!),
            ),
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Shown on first attach, so the title is filled in once.
        view?.showPhoneNumber(phoneNumber)
    }

    /**
     * Ignores the response data, because a successful resend needs no change on screen.
     */
    private class ResendOtpResponseObserver(
        view: RevenueServiceSmsView,
    ) : SecureBaseObserver<LoanRequestCheckResponseModel>(
        view = view,
    ) {
        override fun onData(response: LoanRequestCheckResponseModel) {
            // No ops
        }
    }
}
