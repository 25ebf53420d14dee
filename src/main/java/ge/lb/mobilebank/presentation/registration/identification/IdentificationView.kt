package ge.lb.mobilebank.presentation.registration.identification

import app.feature.base.BaseView

/**
 * Lets IdentificationPresenter read the three card fields and toggle the Next button.
 */
interface IdentificationView : BaseView {
    val sixDigitCode: String?
    val fourDigitCode: String?
    val expiryDate: String?
    fun setNextButtonEnabled(enabled: Boolean)
}
