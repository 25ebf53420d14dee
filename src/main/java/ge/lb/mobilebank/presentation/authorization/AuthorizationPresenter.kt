/*
 * Drives the entry screen shown before sign-in. On first attach it clears the user session, reads
 * the stored credentials and the saved login method, and tells the view which login prompt or set
 * of options to show. It is also the AuthorizationView callback target, passing two-factor,
 * operation-approval, loading and first-login events straight on to the attached view. currentUser
 * is filled only by resolveLoginMethod and read by clearSessionIfExpired, so clearSessionIfExpired
 * does nothing until credentials have been resolved. Every view call goes through view?, so
 * nothing happens while no view is attached.
 */
package ge.lb.mobilebank.presentation.authorization

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.repository.RalriVelService
import app.user.interactor.ClearUserSessionInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import com.twilio.auth.TwilioAuth
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore

class AuthorizationPresenter(
    private val isAutoLoginEnabled: Boolean,
    private val localDataProvider: LocalDataProvider,
    private val clearUserDataInteractor: ClearUserSessionInteractor,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<UnauthorizedView>(), AuthorizationView {

    /**
     * Set by resolveLoginMethod. Null means either no stored credentials were found or resolution
     * has not run yet.
     */
    private var currentUser: UserCredentialsModel? = null

    /**
     * Removes the last saved authorization and turns loading off through setLoading(false), which
     * ends up as showUserLogin(false).
     */
    private fun clearLoginData() {
        localDataProvider.clearLastAuthorization()
        setLoading(false)
    }

    /**
     * Calls unlockPass and then lockPass on the repository, then deletes two keystore aliases: the
     * hashed one and the fingerprint one.
     */
    private fun clearDigipass() {
        ralriVelRepository.unlockPass()
        ralriVelRepository.lockPass()
        AppHelper.deleteKeyStoreAlias(PinKeyStore.hashPin("digipass"))
        AppHelper.deleteKeyStoreAlias("digipass_finger")
    }

    /**
     * Deletes the keystore key named by the user's sub. Saved login data is cleared only if that
     * deletion reports success, and nothing happens when currentUser is null.
     */
    fun clearSessionIfExpired() {
        currentUser?.let { userInfo ->
            val isDeleted = KeyStoreHelper.deleteKey(userInfo.sub)
            if (isDeleted) {
                clearLoginData()
            }
        }
    }

    fun isAutoLoginFlag(): Boolean = isAutoLoginEnabled

    override fun openTwoFactorAuth(
        operationId: String,
        pinCodeSignature: String,
        rememberMe: Boolean,
        resetPincode: Boolean
    ) {
        view?.showPinCodeConfirmation(
            operationId,
            pinCodeSignature,
            rememberMe,
            resetPincode
        )
    }

    override fun setLoading(loading: Boolean) {
        view?.showUserLogin(loading)
    }

    override fun goToFirstLogin(hasBiometric: Boolean, hasPin: Boolean, hasDigipass: Boolean) {
        view?.showLoginOptions(hasBiometric, hasPin, hasDigipass, isAutoLoginEnabled)
    }

    fun isDeviceRegistered(): Boolean = twilioAuth.isDeviceRegistered()

    fun openAtms() {
        view?.showAtms()
    }

    fun checkDigipassState() {
        // An enabled pass leads to the setup screen; otherwise the registration screen is shown.
        if (ralriVelRepository.isPassEnabled()) {
            view?.showDigipassSetup()
        } else {
            view?.showDigipassRegistration()
        }
    }

    fun openFaq() {
        view?.showFaq()
    }

    fun openLanguage() {
        view?.showLanguage()
    }

    /**
     * With no stored credentials, the view shows login options with every method off. With
     * credentials, the saved method picks biometric or PIN login. If no method is saved, loading
     * is set to isAutoLoginEnabled; for example, with auto-login on the view gets
     * showUserLogin(true). Any other method does nothing.
     */
    fun resolveLoginMethod() {
        currentUser = getUserInteractor.getUserCredentials()

        currentUser?.let {
            when (localDataProvider.getLoginMethod()) {
                LoginMethod.BIOMETRIC -> {
                    view?.showBiometricLogin()
                }

                LoginMethod.PIN_CODE -> {
                    view?.showPinLogin()
                }

                null -> {
                    setLoading(isAutoLoginEnabled)
                }

                else -> {
                }
            }
        } ?: run {
            view?.showLoginOptions(
                showBiometric = false,
                showPinCode = false,
                showDigipass = false,
                showAutoLogin = isAutoLoginEnabled
            )
        }
    }

    fun openExchangeRates() {
        view?.showExchangeRates()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The session is cleared before credentials are read, and the Twilio failure check runs
        // last.
        clearUserDataInteractor.clearUserSession()
        resolveLoginMethod()
        val twilioFailed = view?.isTwilioFailed() == true
        // Digipass data is cleared only when the view reports a Twilio failure; it is skipped when there
        // is no view.
        twilioFailed.takeIf { it }?.run { clearDigipass() }
    }

    override fun openOperationAuth(operationName: String?, operationId: String) {
        view?.showOperationApproved(operationName, operationId)
    }
}
