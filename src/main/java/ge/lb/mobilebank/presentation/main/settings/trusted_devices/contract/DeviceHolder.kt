/*
 * Runs the SMS code step that approves one operation, then sends the user on to the next screen.
 * newInstance stores four arguments. The confirm button passes the typed code to
 * DeviceModel.approve. On success the presenter calls setTrustSwitch and then onDismiss. onDismiss
 * picks the next screen from the host activity: the trusted devices list, or in the easy-methods
 * flow the fingerprint screen, the PIN screen or the end of authorization.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract

import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity
import kotlinx.android.synthetic.main.fragment_device_otp.*

/**
 * SMS code step of a device operation; arguments are read by SettingsModule.
 */
class DeviceHolder : BaseFragment2<DeviceModel>(), TrustedDeviceSettingsView {

    companion object {
        /**
         * getSelectedDeviceId reads "operation_id" back in this class as well, so a renamed key
         * must change in every reader; an unmatched key reads back as "" or false.
         */
        fun newInstance(operationId: String, startingPoint: String, name: String, fromSettings: Boolean) =
            DeviceHolder().apply {
                arguments = Bundle().apply {
                    putString("operation_id", operationId)
                    putString("starting_point", startingPoint)
                    putString("name", name)
                    putBoolean("from_settings", fromSettings)
                }
            }
    }

    override fun layoutId(): Int = R.layout.fragment_device_otp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnDeviceOtpConfirm.setText(R.string.continue_text)
        btnDeviceOtpConfirm.setOnClickListener { presenter.approve(etDeviceOtpCode.text.toString()) }
        presenter.attach(this)
    }

    // A rejected approval ends in the base fragment's default error and leaves the screen open.
    override fun showDeviceDisabled() = showDefaultError()

    /**
     * The device the code approved is trusted: the easy methods' steps read that from their
     * presenter; the trusted devices' list asks the bank again once this step closes.
     */
    override fun setTrustSwitch(trusted: Boolean) {
        (activity as? AuthorizationEasyMethodsActivity)?.presenter?.isDeviceTrusted = trusted
    }

    override fun showNotification() = etDeviceOtpCode.setHint(R.string.sms_code)

    // An absent argument gives an empty string, never null.
    override fun getSelectedDeviceId(): String = arguments?.getString("operation_id", "") ?: ""

    override fun hideDialog() = hideLoading()

    override fun onDismiss() {
        (activity as? TrustedDevicesActivity)?.showTrustedDevices()
        (activity as? AuthorizationEasyMethodsActivity)?.let {
            // presenter.name is compared with the enum constants' exact names, for example
            // "FINGERPRINT". Any other value completes authorization with the presenter's
            // fromSettings flag.
            when (presenter.name) {
                AuthorizationEasyMethodsActivity.AuthMethod.FINGERPRINT.name -> it.showFingerprintScreen()
                AuthorizationEasyMethodsActivity.AuthMethod.PIN_CODE.name -> it.showPinCodeScreen()
                else -> it.completeAuthorization(presenter.fromSettings)
            }
        }
    }
}
