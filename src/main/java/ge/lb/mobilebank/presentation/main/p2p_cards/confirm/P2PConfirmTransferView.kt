/*
 * Declares the callbacks a card-to-card transfer confirmation screen must provide on top of
 * AuthMethodListener. They cover the transfer summary, biometric and PIN prompts, code errors, the
 * state of the confirm controls and the approval result.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface P2PConfirmTransferView : AuthMethodListener {

    fun getPan(): String

    fun showSuccess()

    fun onRalriVelRequestSent()

    /**
     * Every argument is nullable, so implementations must handle a summary with a missing
     * response, card or beneficiary.
     */
    fun showTransferConfirmation(
        transferResponse: P2PTransferResponse?,
        cardFrom: P2PCardModel?,
        cardTo: P2PCardModel?,
        beneficiary: P2PPanTemplateModel?
    )

    fun setConfirmButtonEnabled(enabled: Boolean)

    fun showBiometricPrompt(sub: String)

    fun showCodeError(error: String)

    fun setConfirmEnabled(enabled: Boolean)

    fun showApproveResult(approveResultModel: ApproveResultModel)

    /**
     * Callers may omit isClient, which then defaults to false.
     */
    fun showPinCode(isClient: Boolean = false)
}
