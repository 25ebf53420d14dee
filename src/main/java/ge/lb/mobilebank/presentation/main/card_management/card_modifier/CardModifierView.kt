/*
 * Declares the screen operations for closing, blocking or unblocking a card: switching mode,
 * showing the card, collecting approval by biometric prompt or PIN code, and reporting success,
 * failure or a sent request.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

/**
 * Implementers must also provide every AuthMethodListener member.
 */
interface CardModifierView : AuthMethodListener {

    fun showCloseCardMode()
    fun showCard(card: CardModel)
    fun showUnblockCardMode()
    fun showBiometricPrompt(sub: String)
    fun showPinCode(isFingerprint: Boolean = false)
    fun showRequestSentMessage()

    fun setButtonEnabled(enabled: Boolean)
    fun showCardModificationSuccess()
    fun setApproveMethodsVisible(visible: Boolean)
    /**
     * The code is pulled from the view on demand, not passed in.
     */
    fun getEnteredCode(): String
    fun showBlockCardMode()
    fun showCardModificationFailed()
    fun showErrorResult()
}
