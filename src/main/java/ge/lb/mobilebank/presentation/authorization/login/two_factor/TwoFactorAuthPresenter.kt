/*
 * Drives the SMS-code step of a two-factor login. On first attach it requests a code, and once the
 * view reports a full four-digit PIN it sends an approve request and routes the user by the
 * result. The operation id is mutable state shared by both calls: each SMS response replaces it,
 * so a confirm uses the id from the latest code request. Login errors are split by code into
 * closing the screen, handing over to extra approval methods, or the base observer's handling
 * followed by clearing the digits.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor

import android.annotation.SuppressLint
import app.interactor.registration.GetSmsCodeInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.LoginInteractor
import f.a.a.e.a.session.LogoutInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.presentation.helper.BaseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class TwoFactorAuthPresenter(
    private var operationId: String,
    private val rememberMe: Boolean,
    private val resetPincode: Boolean,
    private val pinCodeSignature: String?,
    private val saveUserCredentialsInteractor: LogoutInteractor,
    private val getSMSCodeInteractor: GetSmsCodeInteractor,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val authenticationInteractor: LoginInteractor,
) : BasePresenter<TwoFactorAuthView>() {
    // region Properties
    private val pinCodeLength = 4
    // endregion

    private fun onConfirmClicked() {
        // A missing PIN signature selects password login, and any signature selects PIN-code
        // login; the signature itself is passed through either way, null included.
        val loginMethod = if (pinCodeSignature == null) LoginMethod.PASSWORD else LoginMethod.PIN_CODE
        addDisposable(
            authenticationInteractor.login(
                    AuthenticationRequest.initApprove(
                            operationId,
                            null,
                            pinCodeSignature,
                            loginMethod,
                            view?.getPinCode()
                    )
            ).subscribeWith(object : BaseObserver<Session>(view!!) {
                override fun showLoginError(errorBody: LoginErrorBody) {
                    when (errorBody.code) {
                        "INVALIDOPERATION" -> view?.showDialogAndClose(errorBody.errorDescription!!)
                        "REQUIRESADDITIONALAPPROVE" -> {
                            // Null and empty lists both go to showNoApproveMethods; otherwise null
                            // entries are dropped and the rest are copied into an ArrayList for
                            // the view.
                            if (errorBody.approveMethods.isNullOrEmpty()) {
                                view?.showNoApproveMethods()
                            } else {
                                view?.showApproveMethods(
                                        ArrayList(errorBody.approveMethods.filterNotNull()),
                                        operationId,
                                        rememberMe,
                                        resetPincode,
                                        errorBody.phoneNumber?:""
                                )
                            }
                        }
                        else -> {
                            // Unknown codes use the base observer's handling first; clearDigits
                            // then runs on the view.
                            super.showLoginError(errorBody)
                            view?.clearDigits()
                        }
                    }
                }

                override fun onData(response: Session) {
                    // With rememberMe set, logout() is called before the stored credentials are
                    // read. A null stored user, or one whose sub matches the session's, opens the
                    // easy-methods screen; a different sub opens the main activity.
                    if (rememberMe) {
                        saveUserCredentialsInteractor.logout()
                    }
                    val user = getUserInteractor.getUserCredentials()
                    if (user == null || user.sub == response.userCredentials.sub) {
                        view?.openAuthorizationEasyMethods(resetPincode)
                    } else {
                        view?.openMainActivity(resetPincode)
                    }
                }
            })
        )
    }

    /**
     * Clears the entered digits at once, then asks for a new code for the current operation;
     * view!! requires an attached view when this is called.
     */
    fun onNewSMSCodeClicked(clearPin: Boolean = true) {
        view?.clearDigits()
        val request = GetSMSCodeRequest(operationId)
        addDisposable(
            getSMSCodeInteractor.getSmsCode(request)
                    .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, false) {
                        override fun onData(response: GetSMSCodeResponse) {
                            operationId = response.id
                            if (clearPin) {
                                view?.showWaitForSms()
                            }
                        }
                    })
        )
    }

    fun onPinInputChanged() {
        // Confirms automatically once the full PIN has been entered
        if (view!!.getPinCode().length == pinCodeLength) {
            // With pinCodeLength 4, input "123" does nothing and "1234" sends the approve request;
            // view!! throws if no view is attached.
            onConfirmClicked()
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Passing false skips the wait-for-SMS message for this automatic first request, while the
        // digits are still cleared.
        onNewSMSCodeClicked(false)
    }
}
