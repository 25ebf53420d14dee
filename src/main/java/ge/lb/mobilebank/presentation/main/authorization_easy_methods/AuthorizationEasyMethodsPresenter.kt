/*
 * Decides which setup step the activity shows and holds the flow's state. On first attach it
 * fetches the current device's login record and stores its id and trust flag. In add or confirm
 * mode it then goes straight to the PIN screen; otherwise it chooses fingerprint, PIN, device
 * trust or the main screen from locally stored settings. Later, setBiometricSignature decides
 * which login method clearCredentials persists, and network requests register their subscriptions
 * with addDisposable. loginDeviceId is set only when the device lookup answers, and initialMethod
 * is set by that answer or by the activity, so neither may be read earlier.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.interactor.registration.GetSmsCodeInteractor
import app.trusteddevices.api.CurrentLoginDevice
import f.a.a.e.a.session.LogoutInteractor
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity.AuthMethod

class AuthorizationEasyMethodsPresenter(
    private val fromSettings: Boolean,
    private var biometricSignature: String?,
    private val pinCode: String?,
    private val addMode: Boolean,
    private val confirmMode: Boolean,
    private val localDataProvider: LocalDataProvider,
    private val getCurrentLoginDeviceInteractor: CurrentLoginDevice,
    private val getSMSCodeInteractor: GetSmsCodeInteractor,
    private val saveUserCredentialsInteractor: LogoutInteractor,
) : BasePresenter<AuthorizationEasyMethodsView>() {
    /**
     * Set from the lookup result, or to DEVICE_TRUST by the activity when device trust starts the
     * flow.
     */
    lateinit var initialMethod: AuthMethod
    lateinit var currentDeviceId: String
    lateinit var loginDeviceId: String
    /**
     * A null signature gives PIN_CODE and any non-null one gives BIOMETRIC; for example,
     * constructing with signature "s" saves BIOMETRIC.
     */
    private var loginMethod: LoginMethod = if (biometricSignature == null) LoginMethod.PIN_CODE else LoginMethod.BIOMETRIC
    /**
     * Session copy of the server's trust flag, so isTrustedDevice can be true even when the stored
     * flag is false.
     */
    private var deviceTrusted: Boolean = false
    val isAddMode get() = addMode
    val isConfirmMode get() = confirmMode

    var isDeviceTrusted: Boolean
        get() = deviceTrusted
        set(value) {
            deviceTrusted = value
        }

    /**
     * Returns false only when there is no stored login method and PIN is disabled. For example, no
     * stored method with PIN enabled returns true, as does any stored method.
     */
    fun hasLoginMethod(): Boolean {
        if (localDataProvider.loginMethod == null && !localDataProvider.isPinCodeEnabled)
            return false
        if (localDataProvider.loginMethod != null) {
            if (localDataProvider.loginMethod == LoginMethod.PIN_CODE)
                return true
        }
        return true
    }

    fun isTrustedDevice() = (localDataProvider.isDeviceTrusted || deviceTrusted)

    // The setup steps in onFirstAttach's order: fingerprint, PIN code, device trust.
    fun isFingerprintPending() = !localDataProvider.isBiometricEnabled && view?.isBiometricAvailable() == true

    /**
     * Pending while PIN is not enabled locally.
     */
    fun isPinCodePending() = !localDataProvider.isPinCodeEnabled

    /**
     * A next step exists exactly while the device is trusted neither in the local store nor in
     * this session.
     */
    fun hasNextStep() = !isTrustedDevice()

    fun hasPendingStep() = isPinCodePending()

    /**
     * Asks for device trust with all defaults, so the activity treats the call as a starting point
     * when the device is untrusted.
     */
    fun showNextStep() {
        view?.showDeviceTrustActivation()
    }

    /**
     * Skipped when the flow started at device trust. Otherwise it logs out through the interactor
     * and then stores the login method chosen in this flow.
     */
    fun clearCredentials() {
        if (initialMethod != AuthMethod.DEVICE_TRUST) {
            saveUserCredentialsInteractor.logout()
            localDataProvider.loginMethod = loginMethod
        }
    }

    /**
     * Recomputes loginMethod the same way as the initializer: null gives PIN_CODE.
     */
    fun setBiometricSignature(biometricSignature: String?) {
        this.biometricSignature = biometricSignature
        this.loginMethod = if (biometricSignature == null) LoginMethod.PIN_CODE else LoginMethod.BIOMETRIC
    }

    /**
     * Re-reads trust for the stored device id and writes it only to the local store; the session
     * flag stays as it was. Requires an attached view.
     */
    fun setIsDeviceTrusted() {
        val deviceId = localDataProvider.deviceId
        addDisposable(
            getCurrentLoginDeviceInteractor.getCurrentLoginDevice(deviceId).subscribeWith(
                object : SecureBaseObserver<LoginDevice>(view!!, false) {
                    override fun onSuccess(response: LoginDevice) {
                        onData(response)
                    }

                    override fun onData(response: LoginDevice) {
                        localDataProvider.isDeviceTrusted = response.isTrusted
                    }
                }
            )
        )
    }

    /**
     * Always enables PIN, so the activity leaves the stored signature untouched.
     */
    fun showAuthorizationView() {
        val pinCodeMode = if (addMode) AuthorizationEasyMethodsActivity.PinCodeMode.ADD else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM
        view?.showSetPinCode(true, pinCodeMode, biometricSignature, pinCode)
    }

    /**
     * The returned id and validationId go to the Digipass validation screen, and trustDevice is
     * passed through unchanged.
     */
    fun requestSmsCode(operationId: String, trustDevice: Boolean) {
        GetSMSCodeRequest(operationId).let { request ->
            addDisposable(
                getSMSCodeInteractor.getSmsCode(request).subscribeWith(
                    object : SecureBaseObserver<GetSMSCodeResponse>(view!!, true) {
                        override fun onData(response: GetSMSCodeResponse) {
                            view?.showDigipassValidation(response.id, response.validationId, trustDevice)
                        }
                    }
                )
            )
        }
    }

    override fun onFirstAttach() {
        // Read from local storage before the lookup, and later handed to the device trust screen.
        currentDeviceId = localDataProvider.deviceId
        addDisposable(
            getCurrentLoginDeviceInteractor.getCurrentLoginDevice(currentDeviceId).subscribeWith(
                object : SecureBaseObserver<LoginDevice>(view!!, true) {
                    override fun onSuccess(response: LoginDevice) {
                        onData(response)
                    }

                    override fun onData(response: LoginDevice) {
                        view?.hideLoading()
                        loginDeviceId = response.id
                        // Updates both the session flag and the local store, so isTrustedDevice
                        // reflects the server answer either way.
                        isDeviceTrusted = response.isTrusted
                        localDataProvider.isDeviceTrusted = response.isTrusted

                        if (addMode || confirmMode) {
                            // FINGERPRINT is chosen only when both the signature and the PIN are
                            // non-empty; for example, signature "s" with a null PIN gives
                            // PIN_CODE.
                            initialMethod = if (biometricSignature.isNullOrEmpty() || pinCode.isNullOrEmpty()) AuthMethod.PIN_CODE else AuthMethod.FINGERPRINT
                            showAuthorizationView()
                        } else {
                            when {
                                // With no login method saved yet, fingerprint comes first if
                                // biometrics are available but not enabled, then PIN if it is not
                                // enabled, and otherwise the main screen.
                                localDataProvider.loginMethod == null -> {
                                    when {
                                        !localDataProvider.isBiometricEnabled && view?.isBiometricAvailable() == true -> {
                                            initialMethod = AuthMethod.FINGERPRINT
                                            view?.showFingerprintScreen()
                                        }
                                        !localDataProvider.isPinCodeEnabled -> {
                                            initialMethod = AuthMethod.PIN_CODE
                                            view?.showPinCodeScreen()
                                        }
                                        else -> view?.openMainScreen(fromSettings)
                                    }
                                }
                                // A login method exists, but the device is untrusted both locally
                                // and in this session.
                                !localDataProvider.isDeviceTrusted && !isDeviceTrusted -> {
                                    initialMethod = AuthMethod.DEVICE_TRUST
                                    view?.showDeviceTrustActivation(loginDeviceId = loginDeviceId, currentDeviceId = currentDeviceId)
                                }
                                else -> view?.openMainScreen(fromSettings)
                            }
                        }
                    }
                }
            )
        )
    }
}
