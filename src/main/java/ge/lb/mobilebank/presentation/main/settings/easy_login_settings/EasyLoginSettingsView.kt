/*
 * Callbacks the easy login presenter uses to drive its screen: navigation, switch redraws, warning
 * and setup dialogs, the biometric prompt and the signed authorization step.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.LoginMethod

interface EasyLoginSettingsView : BaseView {
    fun navigateToUnauthorized()

    fun showLoginMethod(method: LoginMethod?)

    fun openAuthorizationWithSignature(base64Signature: String, operationId: String)

    fun showAboutPincode()

    fun showFingerprintUnavailable()

    fun showDisableFingerprintWarning()

    fun showBiometricPrompt(sub:String)

    fun showDisablePincodeWarning()

    fun showFingerprintEnrollmentDialog()
}
