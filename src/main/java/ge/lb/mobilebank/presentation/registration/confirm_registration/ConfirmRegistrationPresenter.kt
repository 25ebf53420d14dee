/*
 * Drives the SMS confirmation screen: a code is requested on first attach and on each resend, and
 * the typed code is then confirmed through the registration or the password-reset interactor,
 * chosen by RegistrationData.isResetPassword. The validationId field links the two calls, since
 * every successful code request overwrites it and confirm sends its current value.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration

import app.feature.base.BasePresenter
import app.interactor.registration.ConfirmRegistrationInteractor
import app.interactor.registration.ConfirmResetPasswordInteractor
import app.interactor.registration.GetSmsCodeInteractor
import ge.lb.mobilebank.data.models.network.registration.ConfirmRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData

/**
 * The SMS step of registration and of password reset: sends the code, then confirms it with the
 * validation id the code request returned.
 */
class ConfirmRegistrationPresenter(
    private val confirmRegistrationInteractor: ConfirmRegistrationInteractor,
    private val confirmResetPasswordInteractor: ConfirmResetPasswordInteractor,
    private val getSmsCodeInteractor: GetSmsCodeInteractor,
    private val registrationData: RegistrationData
) : BasePresenter<ConfirmRegistrationView>() {

    /**
     * Starts from the value carried in RegistrationData and keeps that value, possibly null, until
     * a code request succeeds.
     */
    private var validationId: String? = registrationData.validationId

    override fun onFirstAttach() {
        requestSmsCode()
    }

    fun requestSmsCode() {
        addDisposable(
            getSmsCodeInteractor.getSmsCode(GetSMSCodeRequest(registrationData.operationId))
                .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!) {
                    override fun onData(data: GetSMSCodeResponse) {
                        // A resend replaces the id, so confirm uses the id from the latest code
                        // request that succeeded.
                        validationId = data.validationId
                    }
                })
        )
    }

    fun confirm(code: String) {
        val request = ConfirmRegistrationRequest(registrationData.operationId, code, validationId)
        val confirmation = if (registrationData.isResetPassword) {
            // Only the reset path also gets isCRMRegistered.
            confirmResetPasswordInteractor.confirmResetPassword(request, registrationData.isCRMRegistered)
        } else {
            confirmRegistrationInteractor.confirmRegistration(request)
        }
        addDisposable(
            confirmation.subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.showSuccess(
                        registrationData.isResetPassword,
                        registrationData.isFromOutside == true,
                        registrationData.username.orEmpty()
                    )
                }
            })
        )
    }
}
