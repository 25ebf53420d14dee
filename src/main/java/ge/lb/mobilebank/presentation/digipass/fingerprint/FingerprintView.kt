/*
 * Callbacks the presenter uses to drive the fingerprint screen and read its switch.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint

import app.feature.base.BaseView

interface FingerprintView : BaseView {
    fun showFingerprintPrompt()
    fun showFingerprintInfo()
    fun isFingerprintEnabled(): Boolean
}
