/*
 * Drives the login screen for a user whose credentials are already stored, offering password login
 * and a biometric challenge login. checkBiometricAvailability loads the stored login method and
 * trusted-device flag, and may start the challenge through startBiometricLogin. A failed challenge
 * goes to handleLoginError, which reads the server's error code and then retries as untrusted,
 * calls submitSignature, or opens an approve screen. The trustedDevice and requiresRelogin fields
 * are set along that path and read later by submitSignature. loginClick posts the password and
 * handles its own error codes through a BaseObserver override.
 */
package ge.lb.mobilebank.presentation.authorization.biometriclogin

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
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import ge.lb.mobilebank.presentation.authorization.AuthorizationView
import ge.lb.mobilebank.presentation.helper.BaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import retrofit2.HttpException
import java.security.InvalidKeyException
import java.security.Signature
import java.security.UnrecoverableKeyException

@SuppressLint("CheckResult")
class LoginPresenter(
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val challengeInteractor: InitAuthChallengeInteractor,
    private val authenticationInteractor: LoginInteractor,
    private val clearUserCredentilsInteractor: PushRegistrationCleaner,
    private val saveUserCredentialsInteractor: LogoutInteractor,
    private val localDataProvider: LocalDataProvider,
    private val unauthorizedNavigator: AuthorizationView
) : BasePresenter<LoginView>() {

    /**
     * Loaded in checkBiometricAvailability and cleared on DEVICENOTTRUSTED. It picks
     * TRUSTED_BIOMETRIC or BIOMETRIC as the challenge method, and decides whether an approval goes
     * straight to submitSignature.
     */
    private var trustedDevice = false

    /**
     * Set on REQUIRESRELOGIN and never reset in this class, so every later submitSignature call
     * goes to first login.
     */
    private var requiresRelogin = false

    private fun onChallengeSuccess(response: AuthenticationResponse) {
    }

    private fun handleLoginError(user: UserCredentialsModel, e: Throwable) {
        view?.hideLoading()
        view?.setLoading(false)

        // Errors that are not HTTP errors, and HTTP errors without a body, are all shown as a
        // network error.
        if (e !is HttpException || e.response()?.errorBody() == null) {
            view?.showMessage(R.string.network_error)
            return
        }

        val responseBody = e.response()?.errorBody()!!
        // The body can be read only once, so its text is kept in this value.
        val errorResponseText = responseBody.string()

        if (errorResponseText.isNotEmpty()) {
            val gson = Gson()
            val loginError = gson.fromJson(errorResponseText, LoginErrorBody::class.java)
            val errorCode = loginError.code
            if (errorCode != null)
                when (errorCode) {
                    "DEVICENOTTRUSTED" -> {
                        // The stored flag and the field are both cleared, so the retried challenge
                        // uses BIOMETRIC instead of TRUSTED_BIOMETRIC.
                        localDataProvider.setTrustedDevice(false)
                        trustedDevice = false
                        startBiometricLogin()
                        return
                    }
                    "REQUIRESRELOGIN" -> {
                        // Set before branching: on a trusted device, submitSignature checks this
                        // flag and goes to first login. Otherwise the approve screen opens with
                        // the operation id and the user's sub.
                        requiresRelogin = true

                        if (trustedDevice) {
                            submitSignature(operationId = loginError.operationId.orEmpty())
                        } else {
                            view?.showApproveScreen(loginError.operationId.orEmpty(), user.sub)
                        }
                        return
                    }
                    "REQUIRESAPPROVE" -> {
                        // On a trusted device no signature is passed, so openOperationAuth gets a
                        // null signature and the operation id.
                        if (trustedDevice) {
                            submitSignature(operationId = loginError.operationId.orEmpty())
                        } else {
                            view?.showApproveScreen(loginError.operationId.orEmpty(), user.sub)
                        }
                        return
                    }
                }
            // A null or unlisted code shows the server's description, or the error field when
            // there is no description.
            view?.showMessage(loginError.errorDescription ?: loginError.error)
        } else {
            view?.showDefaultError()
        }

    }

    /**
     * A stored method on a trusted device starts the challenge at once. A stored BIOMETRIC method
     * on an untrusted device shows the button. With no stored method, the button is hidden.
     */
    fun checkBiometricAvailability() {
        val loginMethod = localDataProvider.getLoginMethod()
        trustedDevice = localDataProvider.isTrustedDevice()

        if (loginMethod != null && trustedDevice) {
            startBiometricLogin()
        } else {
            view?.showBiometricButton(loginMethod != null && loginMethod == LoginMethod.BIOMETRIC)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onBiometricError(ex: Exception) {
        // The stored method is cleared on any biometric error. Only the two key exceptions below
        // get a specific message.
        localDataProvider.clearLoginMethod()
        view?.showBiometricButton(false)
        if (ex is InvalidKeyException) {
            view?.showMessage(R.string.add_new_fingerprint_text)
        } else if (ex is UnrecoverableKeyException) {
            view?.showMessage(R.string.add_new_fingerprint_text_2)
        }
    }

    fun onHelpClick() {
        view!!.openGuestLogin()
    }

    fun loginClick() {
        // An empty password marks the field and stops before any request is sent.
        val isEmpty = view!!.password == ""
        view?.setEmptyPasswordState(isEmpty)

        if (isEmpty)
            return

        // Stored credentials must exist here, or the !! throws.
        val user = getUserInteractor.getUserCredentials()!!
        val request = AuthenticationRequest(
            savedUsername = user.sub,
            password = view!!.password,
            method = "saved",
            username = user.username
        )

        view?.showLoading()
        addDisposable(authenticationInteractor.login(request).subscribeWith(object : BaseObserver<Session>(view!!) {
            override fun showLoginError(errorBody: LoginErrorBody) {
                // OTP approval needs both REQUIRESAPPROVE and the OTP approve type. Any other
                // combination falls to the default handling and clears the password.
                if (errorBody.code == "REQUIRESAPPROVE" && errorBody.approveType == ApproveType.OTP.type) {
                    view?.showOtpApprove(errorBody.operationId.orEmpty())
                } else if (errorBody.code == "REQUIRESRELOGIN") {
                    unauthorizedNavigator.goToFirstLogin(false, true)
                } else {
                    super.showLoginError(errorBody)
                    view?.clearPassword()
                }
            }

            override fun onData(response: Session) {
                saveUserCredentialsInteractor.logout()
                val user = getUserInteractor.getUserCredentials()

                // If the stored sub differs from the session's sub, the main screen opens. If they
                // match, or nothing is stored, easy methods open.
                if (user != null && user.sub != response.userCredentials.sub) {
                    view?.openMainScreen()
                    return
                }

                view?.openEasyMethods()
            }
        }))
    }

    fun togglePasswordVisibility() {
        if (view!!.isPasswordVisible())
            view!!.hidePassword()
        else
            view!!.showPassword()

        view!!.setLoading(view!!.isPasswordVisible())
    }

    fun startBiometricLogin() {
        val user = getUserInteractor.getUserCredentials()
        if (user != null) {
            view?.setLoading(true)
            view?.showLoading()
            val loginMethod = if(trustedDevice)
                LoginMethod.TRUSTED_BIOMETRIC
            else
                LoginMethod.BIOMETRIC
            // Both callbacks keep the same user, so handleLoginError can pass user.sub to the
            // approve screen.
            addDisposable(challengeInteractor.initChallenge(user.sub, loginMethod)
                .subscribe({
                    onChallengeSuccess(it)
                }, {
                    handleLoginError(user, it)
                }))
        }
    }

    fun onRetryClick() {
        view?.openPasswordReset()
    }

    fun logout() {
        // Push state is cleared before navigating away.
        clearUserCredentilsInteractor.clearPushState()
        unauthorizedNavigator.goToFirstLogin(false)
    }

    fun onRecoverClick() {
        view!!.showRecoverDialog()
    }

    /**
     * With no signature, decodedSignature is null and only the operation id is forwarded.
     * Otherwise operationId is signed and Base64-encoded with DEFAULT flags, which add line
     * breaks.
     */
    fun submitSignature(signature: Signature? = null, operationId: String) {
        // Checked first, so a signature passed while relogin is required is ignored.
        if(requiresRelogin) {
            unauthorizedNavigator.goToFirstLogin(false, true)
        }else {
            val decodedSignature = signature?.let {
                Base64.encodeToString(
                    it.signOperation(

                        operationId
                    ), Base64.DEFAULT
                )
            }
            unauthorizedNavigator.openOperationAuth(decodedSignature, operationId)
        }
    }
    override fun onFirstAttach() {
        super.onFirstAttach()
        // Stored credentials must exist at first attach. The user info is shown before setupView
        // runs.
        view?.showUserInfo(getUserInteractor.getUserCredentials()!!)
        view?.setupView()
    }

}
