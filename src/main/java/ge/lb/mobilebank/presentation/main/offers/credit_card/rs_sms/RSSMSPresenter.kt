/*
 * Runs the SMS code check for credit card registration. Keypad actions are sent straight back to
 * the view, while resend and submit call the OTP use case and register their Rx subscriptions with
 * addDisposable. The counters wrongAttempts and resendCount are shared by resendCode and the
 * submit error handler, and together they decide when the flow stops.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms

import app.credit.CreditCardOtpUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardOtpCheckModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class RSSMSPresenter(
        private val configModel: CreditCardRegistrationRsAgreementModel,
        private val config: NewCreditCardConfigModel,
        newCreditCardOtpCheckIteractor: CreditCardOtpUseCase
) : BasePresenter<CreditCardRsSmsView>() {
    private val otpInteractor: CreditCardOtpUseCase = newCreditCardOtpCheckIteractor
    private var wrongAttempts = 0
    private var resendCount = 0

    override fun onFirstAttach() {
        super.onFirstAttach()
        val phone = this.configModel.phoneNumber
        if (phone != null) {
            this.view?.showPhoneNumber(phone)
        }
    }

    fun clearCode() {
        view?.clearCode()
    }

    fun deleteDigit() {
        view?.deleteLastDigit()
    }

    fun resendCode() {
        // The pre-increment counts this press first: calls 1 to 3 send a request, and the fourth
        // shows the out-of-tries dialog instead.
        if (++this.resendCount > 3) {
            this.view?.showOutOfTries()
            return
        }
        this.view?.clearCode()
        val x =  otpInteractor.resendOtp(this.configModel.id)
        addDisposable(x.subscribeWith(ResendOtpObserver(this.view!!)))
    }

    fun enterDigit(key: String) {
        this.view?.appendDigit(key)
    }

    fun submitCode() {
        val x = otpInteractor.checkOtp(this.configModel.id, view?.getSmsCode()!!)
        addDisposable(x.subscribeWith(object : SecureBaseObserver<CreditCardRegistrationRsAgreementModel>(view!!) {

            override fun onData(response: CreditCardRegistrationRsAgreementModel) {
                // With otpRequire set, the model returned by the check is passed on; otherwise the
                // original model is reused.
                if (configModel.otpRequire) {
                    view?.showAgreementDetails(response, config);
                } else {
                    view?.showAgreementDetails(configModel, config);
                }
            }

            override fun handleErrorBody(body: ErrorBody?) {
                wrongAttempts++
                view?.clearCode()
                // Example: the fourth failure makes wrongAttempts 4, so the attempts-exceeded
                // dialog shows, as it does for any failure after the resend limit. Earlier
                // failures show the rejection screen for ScoringLibertyReject or get base
                // handling.
                if (wrongAttempts <= 3 && resendCount <= 3) {
                    if (body?.code == "ScoringLibertyReject") {
                        view?.showRejection()
                    } else {
                        super.handleErrorBody(body)
                    }
                } else {
                    view?.showAttemptsExceeded()
                }
            }
        }))
    }

    /**
     * A successful resend needs no view update, because resendCode already cleared the fields.
     */
    class ResendOtpObserver(view: CreditCardRsSmsView) : SecureBaseObserver<NewCreditCardOtpCheckModel>(view) {
        override fun onData(response: NewCreditCardOtpCheckModel) {
        }
    }
}
