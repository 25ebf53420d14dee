/*
 * Presenter for fingerprint setup. On first attach it reads the session credentials, and their sub
 * names the keystore key. requestBiometricLogin creates that key and asks the view for a prompt.
 * completeBiometricSetup then sends the key's public part and the device id to the server.
 * SignOperationCallback signs the returned operation id with the unlocked Signature and asks the
 * view to open the pincode screen.
 */
package ge.lb.mobilebank.presentation.main.activate_fingerprint

import android.util.Base64
import app.data.local.LocalDataProvider
import f.a.a.e.a.session.GetSessionInteractor
import app.user.interactor.InitializeBiometricEasyLoginInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature
import java.security.SignatureException

class ActivateFingerprintPresenter(
    private val localDataProvider: LocalDataProvider,
    private val getSessionInteractor: GetSessionInteractor,
    private val initializeBiometricEasyLoginInteractor: InitializeBiometricEasyLoginInteractor
) : BasePresenter<ActivateFingerprintView>() {

    //region Lifecycle
    override fun onFirstAttach() {
        super.onFirstAttach()
        // Stays null without a session, and then requestBiometricLogin does nothing.
        credentials = getSessionInteractor.getSession()?.userCredentials
    }
    //endregion

    //region View events
    fun completeBiometricSetup(signature: Signature) {
        // The request carries the Base64 public key for the key named by sub, or by an empty
        // string when credentials are missing, plus the device id.
        addDisposable(
            initializeBiometricEasyLoginInteractor
                .initializeBiometricEasyLogin(
                    EasyLoginInitializeBiometricRequest(
                        KeyStoreHelper.getPublicKeyBase64(credentials?.sub ?: ""),
                        localDataProvider.getDeviceId()
                    )
                )
                .subscribeWith(SignOperationCallback(signature, this, view!!))
        )
    }

    /**
     * The activity uses this to pick CONFIRM or ADD mode for the pincode screen.
     */
    fun isPinLogin(): Boolean = localDataProvider.getLoginMethod() == LoginMethod.PIN_CODE

    fun requestBiometricLogin() {
        // Both checks must pass: credentials exist and createKey returns true. Otherwise no prompt
        // opens and nothing is shown.
        if (credentials != null && KeyStoreHelper.createKey(
                credentials?.sub ?: ""
            )
        ) view?.startBiometricPrompt(credentials?.sub ?: "")
    }

    fun confirmBiometricSetup() {
        // The skip flag is saved only when the switch is on; main opens either way.
        if (view?.isSwitchChecked() == true) {
            localDataProvider.setSkipFingerprintActivation(true)
        }
        view?.openMain()
    }

    fun showAbout() {
        view?.showAbout()
    }
    //endregion

    //region Helpers
    var credentials: UserCredentialsModel? = null
        private set
    //endregion

    //region Callbacks
    class SignOperationCallback(
        private val signature: Signature,
        private val presenter: ActivateFingerprintPresenter,
        view: ActivateFingerprintView
    ) : SecureBaseObserver<OperationIdResponse>(view) {

        override fun onData(response: OperationIdResponse) {
            try {
                // A null signature result or a SignatureException leaves the screen unchanged.
                // Otherwise the bytes are Base64-encoded with DEFAULT flags, which add line
                // breaks, and sent with the same operation id.
                signature.signOperation(response.operationId)?.let {
                    presenter.view?.openPincodeWithSignature(Base64.encodeToString(it, Base64.DEFAULT), response.operationId)
                }
            } catch (e: SignatureException) {
                // Do nothing
            }
        }
    }
    //endregion
}
