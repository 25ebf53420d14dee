/*
 * Holds the logic behind the quick login settings screen. It reads the stored login method from
 * LocalDataProvider, chooses which dialog the view shows, and calls the interactors that remove or
 * initialize biometric easy login. userCredentials is loaded from the session in onFirstAttach and
 * supplies the sub used as the KeyStoreHelper key name. Biometric setup runs requestBiometricAuth
 * first, then initializeBiometrics once the view returns a signature.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings

import android.annotation.SuppressLint
import app.data.local.LocalDataProvider
import f.a.a.e.a.session.GetSessionInteractor
import app.user.interactor.InitializeBiometricEasyLoginInteractor
import app.user.interactor.RemoveEasyLoginInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginRemoveRequest
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import java.security.Signature

@SuppressLint("CheckResult")
class EasyLoginSettingsPresenter(
    private val localDataProvider: LocalDataProvider,
    private val getSessionInteractor: GetSessionInteractor,
    private val removeEasyLoginInteractor: RemoveEasyLoginInteractor,
    private val initializeBiometricEasyLoginInteractor: InitializeBiometricEasyLoginInteractor,
) : BasePresenter<EasyLoginSettingsView>() {

    /**
     * Null when there is no session; then requestBiometricAuth and removeEasyLoginIfValid do
     * nothing.
     */
    var userCredentials: UserCredentialsModel? = null
        private set

    /**
     * On success the stored login method is cleared. The user is then either sent to the
     * unauthorized screen or the switches are redrawn.
     */
    fun disableEasyLogin(logoutOnSuccess: Boolean) {
        val request = EasyLoginRemoveRequest(
            deviceId = localDataProvider.getDeviceId()
        )

        addDisposable(
            removeEasyLoginInteractor
                .removeEasyLogin(request)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        localDataProvider.clearLoginMethod()
                        if (logoutOnSuccess) {
                            // Qualified so it uses the presenter's view property from inside the
                            // observer object.
                            this@EasyLoginSettingsPresenter.view?.navigateToUnauthorized()
                        } else {
                            refreshLoginMethod()
                        }
                    }

                })
        )
    }

    fun removeEasyLoginIfValid() {
        val credentials = userCredentials
        // The server removal runs only if credentials exist and the local key for sub was deleted.
        // It redraws the switches instead of logging out.
        if (credentials != null && KeyStoreHelper.deleteKey(credentials.sub)) {
            disableEasyLogin(logoutOnSuccess = false)
        }
    }

    /**
     * Only clears the stored method; no request is sent.
     */
    fun logoutAfterPinChange() {
        localDataProvider.clearLoginMethod()
    }

    fun initializeBiometrics(signature: Signature) {
        // The public key belongs to the key that requestBiometricAuth created under sub.
        // OperationSignCallback signs the returned operation id with the authenticated signature.
        val publicKey = KeyStoreHelper.getPublicKeyBase64(userCredentials?.sub ?: "")
        val request = EasyLoginInitializeBiometricRequest(
            publicKeyEncoded = publicKey,
            deviceId = localDataProvider.getDeviceId()
        )

        addDisposable(
            initializeBiometricEasyLoginInteractor
                .initializeBiometricEasyLogin(request)
                .subscribeWith(OperationSignCallback(signature, this, view!!))
        )
    }

    fun refreshLoginMethod() {
        view?.showLoginMethod(localDataProvider.getLoginMethod())
    }

    fun requestBiometricAuth() {
        if (userCredentials != null) {
            val keyCreated = KeyStoreHelper.createKey(userCredentials?.sub ?: "")
            if (keyCreated) {
                view?.showBiometricPrompt(userCredentials?.sub ?: "")
            }
        }
    }

    fun isPinCodeLogin(): Boolean {
        return localDataProvider.getLoginMethod() == LoginMethod.PIN_CODE
    }

    fun onFingerprintSwitchChanged() {
        if (localDataProvider.getLoginMethod() == LoginMethod.BIOMETRIC) {
            view?.showDisableFingerprintWarning()
        } else {
            view?.showFingerprintEnrollmentDialog()
        }
    }

    fun onPinSwitchChanged() {
        // Any stored method, PIN or biometric, means the PIN switch is shown on, so a tap asks to
        // disable it. With no method, the PIN introduction is shown.
        if(localDataProvider.getLoginMethod() != null){
            view?.showDisablePincodeWarning()
        }else {
            view?.showAboutPincode()
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        val session = getSessionInteractor.getSession()
        userCredentials = session?.userCredentials
        view?.showFingerprintUnavailable()
    }
}
