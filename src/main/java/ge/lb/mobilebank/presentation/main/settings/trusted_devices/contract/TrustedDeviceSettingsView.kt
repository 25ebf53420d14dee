/*
 * Contract that a trusted-device settings screen implements on top of BaseView, so its presenter
 * can drive the trust switch, notifications and dialogs.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract

import app.feature.base.BaseView

interface TrustedDeviceSettingsView : BaseView {
    fun showDeviceDisabled()
    fun setTrustSwitch(trusted: Boolean)
    fun showNotification()
    fun getSelectedDeviceId(): String
    fun hideDialog()
    fun onDismiss()
}
