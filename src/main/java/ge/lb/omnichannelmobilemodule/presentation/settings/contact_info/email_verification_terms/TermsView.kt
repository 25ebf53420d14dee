/*
 * Declares the callback the terms presenter uses to pass the OTP screen's parameters back.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms

import ge.lb.omnichannelmobilemodule.ui.base.BaseView

interface TermsView : BaseView {
    fun openOtpScreen(userAgent: String, accessToken: String, locale: String, operationId: String, isProd: Boolean)
}
