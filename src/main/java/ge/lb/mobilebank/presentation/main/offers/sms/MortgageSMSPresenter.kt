/*
 * Drives the mortgage SMS code screen. Keypad calls pass straight to the OffersSMSView. A resend
 * asks for a new code for the current session and writes the returned session id back into the
 * shared requestModel. A submit copies the entered code into that same model and sends it, so the
 * next submit carries the latest session id. Error codes from either request become view messages
 * or a failure result.
 */
package ge.lb.mobilebank.presentation.main.offers.sms

import app.feature.base.BasePresenter
import app.loan.MortgageResendSmsUseCase
import app.loan.MortgageSubmitUseCase

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.loan.MortgageResendSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class MortgageSMSPresenter(private val requestModel: MortgageRequestModel?, private val resendMortgageSMSInteractor: MortgageResendSmsUseCase, private val sendMortgageInteractor: MortgageSubmitUseCase) : BasePresenter<OffersSMSView>() {
    /**
     * Counts resend taps for the presenter's whole life and is never reset: taps 1 to 3 send a
     * request, and tap 4 raises it to 4, which is above 3, so only the out-of-tries notice shows.
     */
    private var attemptCount = 0
    fun getRequestModel() = requestModel


    fun removeDigit() {
        view?.removeDigit()
    }

    fun clearCode() {
        view?.clearCode()
    }

    fun enterDigit(key: String) {
        view?.addDigit(key)
    }

    fun resendSmsCode() {
        // Only three resends are allowed
        attemptCount++
        if (attemptCount > 3) {
            view?.showOutOfTries()
            return
        }
        // Needs a non-null requestModel with a sessionId and an attached view, since each `!!`
        // here throws otherwise.
        addDisposable(resendMortgageSMSInteractor.resendMortgageSms(MortgageResendSMSRequest(requestModel?.sessionId!!, requestModel.phoneNumber)).subscribeWith(object : SecureBaseObserver<MortgageSMSResponse>(view!!) {
            override fun onData(response: MortgageSMSResponse) {
                // The new session id replaces the old one in the model, so a later submit or
                // resend refers to the fresh SMS.
                getRequestModel()?.sessionId = response.sessionId
            }

            override fun handleErrorBody(body: ErrorBody?) {
                // The base handling runs first for every error; only a "Forbidden" body then also
                // shows its first error text.
                super.handleErrorBody(body)

                if (body != null) {
                    if (body.code == "Forbidden") {
                        view?.showMessage(body.errors?.get(0)!!)
                    }
                }
            }
        }))
        // Runs right after subscribing, without waiting for the response, so the fields empty as
        // soon as a resend is asked for.
        view?.clearCode()
    }

    fun submitCode() {
        // The code is copied before the null check, and with a null model nothing is sent at all.
        requestModel?.twoFactorCode = view?.getEnteredCode()
        if (requestModel != null)
            addDisposable(sendMortgageInteractor.sendMortgage(getRequestModel()!!).subscribeWith(object : ResponseObserver(view!!) {
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    view?.clearCode()
                    errorBody?.let {
                        // An exhausted OTP limit ends the flow with a failure result, and the
                        // early return skips the base error handling below.
                        if (it.code == "OtpLimitExhaust") {
                            view?.showResult(ApproveResultModel("100", "loan_mortgage_request_fail", false, ""));
                            return
                        }
                        if (it.code == "Forbidden") {
                            view?.showMessage(errorBody.errors?.get(0)!!)
                        }
                    }
                    super.onErrorResponse(errorBody)
                }

                override fun onSuccessResponse() {
                    view?.showResult(ApproveResultModel("100", "loan_mortgage_request_success", false, ""));
                }
            }))
    }
}
