/*
 * Callbacks the fingerprint presenter uses for navigation, dialogs, the prompt and reading the
 * switch.
 */
package ge.lb.mobilebank.presentation.main.activate_fingerprint

import app.feature.base.BaseView

interface ActivateFingerprintView : BaseView {

    fun openMain()

    fun openPincodeWithSignature(signature: String, operationId: String)

    fun showAbout()

    fun startBiometricPrompt(sub: String)

    fun isSwitchChecked(): Boolean
}
