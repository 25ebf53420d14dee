/*
 * The OTP presenter reads the entered code from this screen and reports approval, failure and
 * session results back to it.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp

import ge.lb.omnichannelmobilemodule.ui.base.BaseView

interface OtpView : BaseView {
    val enteredCode: String
    fun onApproved()
    fun onLoadFailed()
    fun hideLoading8()
    fun onSubmitSucceeded(resultId: String, locale: String)
}
