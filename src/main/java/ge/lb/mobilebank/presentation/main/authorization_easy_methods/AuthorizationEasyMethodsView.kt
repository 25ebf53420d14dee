/*
 * Callbacks the presenter uses to drive the activity: one per screen of the flow, plus a biometric
 * availability query. The default arguments let the presenter call showSetPinCode and
 * showDeviceTrustActivation with only what it knows at that point.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse

interface AuthorizationEasyMethodsView : BaseView {

    fun showSetPinCode(
        enablePinCode: Boolean,
        pinCodeMode: AuthorizationEasyMethodsActivity.PinCodeMode = AuthorizationEasyMethodsActivity.PinCodeMode.ADD,
        biometricSignature: String? = null,
        pinCode: String? = null
    )

    fun isBiometricAvailable(): Boolean

    fun showDeviceTrustActivation(
        biometricSignature: String? = null,
        response: ApprovableResponse? = null,
        loginDeviceId: String? = null,
        currentDeviceId: String? = null
    )

    fun showPinCodeScreen()

    fun showDigipassValidation(operationId: String, validationId: String, trustDevice: Boolean)

    fun showFingerprintScreen()

    fun openMainScreen(fromSettings: Boolean)
}
