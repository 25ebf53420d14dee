/*
 * Lists the callbacks EmailVerificationOtpPresenter uses to read, reset and style the code fields
 * and to move on.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_otp

import ge.lb.omnichannelmobilemodule.ui.base.BaseView

interface EmailVerificationOtpView : BaseView {
    fun getEnteredCode(): String
    fun clearCode()
    fun showErrorState(isError: Boolean)
    fun focusCodeField()
    fun openContactInfoOtp(userAgent: String, accessToken: String, locale: String, operationId: String, isProd: Boolean)
}
