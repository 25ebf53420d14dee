/*
 * Declares what the PIN-reset confirm presenter needs from its screen: show the card, read the
 * PIN, toggle confirm and signature inputs, and report OTP errors, events and biometric prompts.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface ResetCardPinConfirmView : AuthMethodListener {
    fun showCard(cardModel: CardModel)
    fun setConfirmEnabled(enable: Boolean)
    fun getPin(): String
    fun showResendTimer()
    fun showPinCode(show: Boolean = false)
    fun trackEvent(key: String)
    fun showOtpNotValid(message: String)
    fun showOtpLimitError(message: String, errorCode: String)
    fun showSub(sub: String)
    fun showSignatureMethods(show: Boolean)
}
