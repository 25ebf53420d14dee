/*
 * Drives fingerprint sign-in setup: it reads the session's credentials once on first attach, asks
 * the key store for a key tied to the credentials' sub before showing the biometric prompt, and,
 * once the prompt yields a Signature, sends the key store's public key and the device id to the
 * easy-login initialize call. The nested observer signs the returned operation id with that
 * Signature and hands the Base64 text back to the view. The steps must run in that order, because
 * each later step reads userCredentials.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint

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

class CreatePiggyBankDepositPresenter(
    private val localDataProvider: LocalDataProvider,
    private val getSessionInteractor: GetSessionInteractor,
    private val initializeBiometricEasyLoginInteractor: InitializeBiometricEasyLoginInteractor
) : BasePresenter<TransferShortcutView>() {

    /**
     * Stays null until onFirstAttach runs, or when the session has no credentials; in that case
     * onActivate does nothing.
     */
    private var userCredentials: UserCredentialsModel? = null

    override fun onFirstAttach() {
        userCredentials = getSessionInteractor.getSession()
            ?.userCredentials
    }

    fun onActivate() {
        // The prompt is shown only when createKey reports success.
        if (userCredentials != null) {
            if (KeyStoreHelper.createKey(getCredentials()?.sub
                    ?: ""))
                view?.showBiometric(getCredentials()?.sub
                    ?: "")
        }
    }

    fun onContinue() {
        // Leaving with the cancel switch on also records biometric login as enabled in local
        // storage.
        if (view?.isCancelChecked() == true)
            localDataProvider.setBiometricEnabled(true)
        view?.goBack()
    }

    fun isPinCodeLogin() = localDataProvider.getLoginMethod() == LoginMethod.PIN_CODE

    fun initializeBiometrics(signature: Signature) {
        // The subscription is registered through addDisposable, and the observer receives the view
        // with a non-null assertion, so this must be called while a view is attached.
        addDisposable(initializeBiometricEasyLoginInteractor.initializeBiometricEasyLogin(
            EasyLoginInitializeBiometricRequest(
                publicKeyEncoded = KeyStoreHelper.getPublicKeyBase64(userCredentials?.sub
                    ?: ""),
                deviceId = localDataProvider.getDeviceId()
            )
        ).subscribeWith(
            InitializeObserver(
                signature = signature,
                presenter = this,
                view = view!!
            )
        ))
    }

    fun getCredentials() = userCredentials

    private class InitializeObserver(
        private val signature: Signature,
        private val presenter: CreatePiggyBankDepositPresenter,
        view: TransferShortcutView
    ) : SecureBaseObserver<OperationIdResponse>(view) {

        override fun onData(response: OperationIdResponse) {
            // If signing throws SignatureException, the key stays null and the view is never told.
            var signedOperationKey: ByteArray? = null
            try {
                signedOperationKey = signature.signOperation(response.operationId)
            } catch (e: SignatureException) {
                // an operation that could not be signed is not passed on
            }
            if (signedOperationKey != null)
                // Reads the presenter's current view rather than the one given to the observer, so
                // a detached view receives nothing.
                presenter.view?.apply {
                    onSignatureReady(
                        signature = Base64.encodeToString(signedOperationKey, Base64.DEFAULT),
                        operationId = response.operationId
                    )
                }
        }
    }
}
