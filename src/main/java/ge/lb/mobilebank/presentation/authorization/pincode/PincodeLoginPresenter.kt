/*
 * Drives the PIN-code login screen. A typed PIN counts only if PinKeyStore holds a key for it. On
 * a trusted device, or in PIN_CODE mode, it then starts an auth challenge, and the challenge's
 * HTTP error codes choose the next step: an approval dialog, a signed trusted-device approval,
 * two-factor auth, re-login or a retry. In biometric mode it instead signs the supplied challenge
 * and logs in directly; validateBiometric finishes the prompt flow with a Signature from the view.
 * The mode, operationId and challenge are fixed at construction, sub is filled in onFirstAttach,
 * and every subscription goes through addDisposable.
 */
package ge.lb.mobilebank.presentation.authorization.pincode

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.util.Base64
import app.data.local.LocalDataProvider
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.InitAuthChallengeInteractor
import f.a.a.e.a.session.LoginInteractor
import f.a.a.e.a.session.LogoutInteractor
import f.a.a.e.a.session.PushRegistrationCleaner
import app.feature.base.BasePresenter
import com.google.gson.Gson
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import ge.lb.mobilebank.presentation.authorization.AuthorizationView
import ge.lb.mobilebank.presentation.helper.BaseObserver
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.signOperation
import retrofit2.HttpException
import java.security.InvalidKeyException
import java.security.Signature
import java.security.UnrecoverableKeyException

class PincodeLoginPresenter(
    challengeInteractor: InitAuthChallengeInteractor,
    authenticationInteractor: LoginInteractor,
    saveUserCredentialsInteractor: LogoutInteractor,
    unauthorizedNavigator: AuthorizationView,
    clearUserCredentilsInteractor: PushRegistrationCleaner,
    getUserInteractor: GetUserCredentialsInteractor,
    localDataProvider: LocalDataProvider,
    pinCodeLoginMode: PinCodeLoginFragment.PinCodeMode,
    operationId: String?, challenge: String?
) : BasePresenter<PincodeLoginView>() {
    /**
     * Counts wrong PINs for the presenter's whole lifetime and is only ever incremented. Attempts
     * one to four show the wrong-PIN message; the fifth shows only the attempts-exceeded screen.
     */
    private var failedAttempts = 0

    /**
     * Collapses whichever sheets are open. It dereferences view!!, so it may only run while a view
     * is attached.
     */
    fun onOverlayClicked() {
        if (view!!.isGuestSheetExpanded()) {
            view!!.hideGuestSheet()
        }
        if (view!!.isKeyboardSheetExpanded()) {
            view!!.setKeyboardSheetVisible(false)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onBiometricError(ex: Exception) {
        localDataProvider.clearBiometricData()
        view?.setBiometricVisible(false)
        if (ex is InvalidKeyException) {
            view?.showMessage(R.string.add_new_fingerprint_text)
        } else if (ex is UnrecoverableKeyException) {
            view?.showMessage(R.string.add_new_fingerprint_text_2)
        }
    }

    /**
     * Initialises SHA256withECDSA with the private key of the PIN's key pair and signs the
     * challenge through signOperation. Base64 DEFAULT flags wrap long output and end it with a
     * newline.
     */
    private fun signChallenge(pinCode: String, challenge: String): String {
        val sha256withECDSA = Signature.getInstance("SHA256withECDSA")
        sha256withECDSA.initSign(
            PinKeyStore.getPinKeyPair(
                pinCode,
                true, // the PIN key's "pincode_" alias, as in submitPinCode
                true
            ).getPrivate()
        )
        return Base64.encodeToString(sha256withECDSA.signOperation(challenge), Base64.DEFAULT)
    }

    private val pinCodeLoginMode: PinCodeLoginFragment.PinCodeMode
    private val operationId: String?
    private val challenge: String?
    private val isBiometricChallengeEmpty: Boolean
        /**
         * True only in biometric mode when challenge is the empty string; a null challenge gives
         * false. This gates both the biometric button and the prompt.
         */
        private get() = pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE_BIOMETRIC && challenge == ""

    private val challengeInteractor: InitAuthChallengeInteractor
    private val authenticationInteractor: LoginInteractor
    private val saveUserCredentialsInteractor: LogoutInteractor
    private val unauthorizedNavigator: AuthorizationView
    private val clearUserCredentialsInteractor: PushRegistrationCleaner
    private val getUserInteractor: GetUserCredentialsInteractor
    private val localDataProvider: LocalDataProvider

    @SuppressLint("CheckResult")
    fun submitPinCode() {
        val userCredential = getUserInteractor.getUserCredentials()
        val pincode = view!!.getPinCode()

        // A wrong PIN is detected purely by the absence of a stored key for it; no server call is
        // made in that case.
        val samePinCode = PinKeyStore.hasPinKey(
            pincode,
            true, // the "pincode_" alias savePinKey gives the key (no session, so no per-user flag, at login)
            true
        )
        if (samePinCode) {
            // With no stored credentials nothing happens: no loading indicator, no message and no
            // request.
            if (userCredential != null) {
                view?.showLoading()
                val trustedDevice = localDataProvider.isTrustedDevice
                // A trusted device always takes the challenge path, even in biometric mode. For
                // example, PIN_CODE_BIOMETRIC with trustedDevice true sends TRUSTED_PIN_CODE.
                if (pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE || trustedDevice) {
                    val sub = userCredential.sub
                    val method =
                        if (trustedDevice) LoginMethod.TRUSTED_PIN_CODE else LoginMethod.PIN_CODE
                    // success needs no handling here; the next step arrives as an error response
                    val disposable = challengeInteractor.initChallenge(sub, method)
                        .subscribe(
                            { },
                            { ex: Throwable -> onAuthorizeError(ex) }
                        )
                    addDisposable(disposable)
                } else if (pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE_BIOMETRIC) {
                    // The biometric login needs both operationId and challenge; if either is null,
                    // no request is sent.
                    if (operationId != null && challenge != null) {
                        val request = AuthenticationRequest.initApprove(
                            operationId, challenge,
                            signChallenge(view?.getPinCode()!!, challenge),
                            LoginMethod.BIOMETRIC, null
                        )
                        val loginInteractor = authenticationInteractor
                            .login(request)
                        val disposable = loginInteractor.subscribeWith(object :
                            BaseObserver<Session>(view!!) {
                            override fun onData(response: Session) {
                                // After calling logout(), the stored credentials are compared with
                                // the session's user. A different sub navigates home; the same
                                // sub, or no stored credentials, reports biometric success.
                                saveUserCredentialsInteractor.logout()
                                val savedUserCredentials = getUserInteractor.getUserCredentials()
                                if (savedUserCredentials != null
                                    && savedUserCredentials.sub != response.userCredentials.sub
                                ) {
                                    view?.navigateToHome()
                                } else {
                                    view?.onBiometricSuccess()
                                }
                            }

                            override fun showLoginError(errorBody: LoginErrorBody) {
                                if (errorBody.code.equals("REQUIRESADDITIONALAPPROVE")) {
                                    showApproveMethods(errorBody)
                                } else {
                                    view?.clearPinInput()
                                }
                            }
                        })
                        addDisposable(disposable)
                    }
                }
            }
        } else {
            view?.hideLoading()
            // Traced: on wrong tries one to four, failedAttempts is 0 to 3, so the message shows
            // and the counter ends at 1 to 4. On the fifth, it is 4, so there is no message, and
            // it becomes 5, which triggers showAttemptsExceeded.
            if (failedAttempts < 4) view?.showMessage(R.string.wrong_pin_code_text, R.string.error_)
            view?.clearPinInput()
            if (++failedAttempts >= 5) view?.showAttemptsExceeded()
        }
    }

    /**
     * Completes a "REQUIRESAPPROVE"/"Signature" response by sending the PIN-signed operation id as
     * a TRUSTED_PIN_CODE approval.
     */
    private fun authorizePinOnTrustedDevice(operationId: String, pinCodeSignature: String) {
        val request = AuthenticationRequest.initApproveOnTrustedDevice(
            operationId, pinCodeSignature,
            LoginMethod.TRUSTED_PIN_CODE
        )
        val loginInteractorPinCode = authenticationInteractor.login(request)
        val disposable = loginInteractorPinCode.subscribeWith(object : BaseObserver<Session>(view!!) {
            override fun showLoginError(errorBody: LoginErrorBody) {
                if (errorBody.code.equals("REQUIRESADDITIONALAPPROVE")) {
                    showApproveMethods(errorBody)
                } else {
                    // Any other error shows its description in a dialog that closes the screen;
                    // errorDescription is asserted non-null.
                    if (view != null) view!!.showDialogAndClose(errorBody.errorDescription!!)
                }
            }

            override fun onData(response: Session) {
                view?.navigateToHome()
                view?.clearPinInput()
                view?.hideLoading()
            }
        })
        addDisposable(disposable)
    }

    /**
     * Set only in onFirstAttach when credentials exist; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sub: String

    /**
     * Opens the prompt only in biometric mode with an empty challenge and a known operation id.
     */
    fun startBiometricVerification() {
        if (operationId != null && isBiometricChallengeEmpty) {
            view?.showBiometricPrompt(operationId, sub)
        }
    }

    fun validateBiometric(signature: Signature?) {
        // The local copy of the nullable property lets the compiler smart-cast it inside the
        // block.
        val operationId = operationId
        if (operationId != null && pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE_BIOMETRIC
            && signature != null
        ) {
            // The operation id, signed with the Signature handed in by the view, is sent as the
            // approval value for TRUSTED_BIOMETRIC.
            val challenge = Base64.encodeToString(signature.signOperation(operationId), Base64.DEFAULT)
            val request = AuthenticationRequest.initApproveOnTrustedDevice(
                operationId, challenge,
                LoginMethod.TRUSTED_BIOMETRIC
            )
            val loginInteractorPinCode = authenticationInteractor.login(request)
            val disposable = loginInteractorPinCode.subscribeWith(object : BaseObserver<Session>(view!!) {
                override fun showLoginError(errorBody: LoginErrorBody) {
                    if (errorBody.code.equals("REQUIRESADDITIONALAPPROVE")) {
                        showApproveMethods(errorBody)
                    } else {
                        view?.clearPinInput()
                    }
                }

                override fun onData(response: Session) {
                    saveUserCredentialsInteractor.logout()

                    view?.navigateToHome()
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Shows the stored user if one exists, then sets sheet, overlay and biometric visibility from
     * the mode and challenge.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        val userCredentials = getUserInteractor.getUserCredentials()
        if (userCredentials != null) {
            sub = userCredentials.sub
            view?.showUserInfo(userCredentials)
        }

        // True outside PIN_CODE mode when challenge is non-null and non-empty. Either this or
        // PIN_CODE mode shows both the keyboard sheet and the overlay.
        val showDidaButton = pinCodeLoginMode != PinCodeLoginFragment.PinCodeMode.PIN_CODE
                && challenge != null && challenge.length > 0
        view?.setKeyboardSheetVisible(pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE || showDidaButton)
        view?.setOverlayVisible(pinCodeLoginMode === PinCodeLoginFragment.PinCodeMode.PIN_CODE || showDidaButton)
        view?.setBiometricVisible(isBiometricChallengeEmpty)
    }

    val isBiometricEnabled: Boolean
        get() = localDataProvider.isBiometricEnabled

    /**
     * Only an HttpException with a non-empty error body is parsed, via Gson into LoginErrorBody;
     * every other case hides loading and shows the default error.
     */
    private fun onAuthorizeError(e: Throwable) {
        if (e is HttpException && e.response() != null) {
            if (e.response()!!.errorBody() != null) {
                val json = e.response()!!.errorBody()!!.string()
                if (json.isNotEmpty()) {
                    val body = Gson().fromJson(
                        json,
                        LoginErrorBody::class.java
                    )
                    // An unmatched approveType under "REQUIRESAPPROVE" does nothing and leaves
                    // loading as it was.
                    when (body.code) {
                        "REQUIRESADDITIONALAPPROVE" -> showApproveMethods(body)
                        "REQUIRESAPPROVE" -> when (body.approveType) {
                            "Signature" -> {
                                // A missing operation id ends handling here without any message.
                                val operationId = body.operationId ?: return
                                authorizePinOnTrustedDevice(
                                    operationId,
                                    view?.signOperationWithPin(operationId)!!
                                )
                            }

                            "Otp" -> {
                                // The Otp step opens two-factor auth with the PIN-signed operation
                                // id, then resets the PIN input and loading.
                                val operationId = body.operationId!!
                                unauthorizedNavigator.openTwoFactorAuth(
                                    operationId,
                                    view?.signOperationWithPin(operationId)!!, true, false
                                )
                                view?.clearPinInput()
                                view?.hideLoading()
                            }
                        }

                        "REQUIRESRELOGIN" -> {
                            view?.hideLoading()
                            unauthorizedNavigator.goToFirstLogin(false, true, false)
                        }

                        "DEVICENOTTRUSTED" -> {
                            // Clearing the flag makes the rerun choose LoginMethod.PIN_CODE in
                            // PIN_CODE mode, or the biometric branch in biometric mode.
                            localDataProvider.isTrustedDevice = false
                            submitPinCode()
                        }

                        else -> {
                            // Falls back to error when errorDescription is null.
                            view?.hideLoading()
                            view?.showMessage(
                                body.errorDescription ?: body.error
                            )
                        }
                    }
                } else {
                    view?.hideLoading()
                    view?.showDefaultError()
                }
            } else {
                view?.hideLoading()
                view?.showDefaultError()
            }
        } else {
            view?.hideLoading()
            view?.showDefaultError()
        }
    }

    /**
     * A null or empty method list shows the no-methods notice. Otherwise null entries are dropped
     * into a new ArrayList, and nothing is shown if operationId is null.
     */
    private fun showApproveMethods(body: LoginErrorBody) {
        if (body.approveMethods.isNullOrEmpty()) {
            view?.showNoApproveMethods()
        } else {
            val operationId = body.operationId
            if (operationId != null) {
                view?.showApproveMethodsDialog(ArrayList(body.approveMethods.filterNotNull()), operationId)
            }
        }
    }

    fun onForgotPin() {
        view?.showClearLoginDialog()
    }

    fun onDigitPressed(key: String) {
        view?.appendPinDigit(key)
    }

    fun onDeletePressed() {
        view!!.deleteLastPinDigit()
    }

    /**
     * Clears push state first, then returns to the first-login screen.
     */
    fun logoutAndNavigate() {
        clearUserCredentialsInteractor.clearPushState()
        unauthorizedNavigator.goToFirstLogin(false)
    }

    /**
     * Copies the constructor parameters into the private fields declared above; failedAttempts is
     * already 0 by this point.
     */
    init {
        this.challengeInteractor = challengeInteractor
        this.authenticationInteractor = authenticationInteractor
        this.saveUserCredentialsInteractor = saveUserCredentialsInteractor
        this.unauthorizedNavigator = unauthorizedNavigator
        this.clearUserCredentialsInteractor = clearUserCredentilsInteractor
        this.getUserInteractor = getUserInteractor
        this.localDataProvider = localDataProvider
        this.pinCodeLoginMode = pinCodeLoginMode
        this.operationId = operationId
        this.challenge = challenge
    }
}
