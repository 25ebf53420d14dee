/*
 * Presenter callbacks switching the trusted-devices screen between device list and OTP validation.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices

import app.feature.base.BaseView

interface TrustedDevicesView : BaseView {

    fun showOtpValidation(operationId: String, validationId: String)

    fun showTrustedDevices()

}
