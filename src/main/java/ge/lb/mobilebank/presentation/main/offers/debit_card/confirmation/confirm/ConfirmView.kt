/*
 * Screen callbacks the confirm presenter drives: code input, biometric, sub and PIN prompts,
 * resend notice, limit screen and success.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm

import app.feature.base.BaseView

interface ConfirmView : BaseView {

    fun showCodeInput(
        paymentId: String,
        validationId: String,
        codeType: String
    )

    fun showBiometricPrompt(
        isServerCheckRequired: Boolean = false,
    )

    fun showResendSent()

    fun showLimitExceeded()

    fun showConfirmed(type: String?)

    fun showSubPrompt(sub: String)
    fun showPinCode(isServerCheckRequired: Boolean = false)
}
