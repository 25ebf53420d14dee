/*
 * Declares the callbacks a card-restrictions screen offers: showing a card's restrictions, PIN or
 * biometric confirmation, progress and shimmer states, and success or error results. It extends
 * AuthMethodListener and redeclares its setProgressVisible.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface RestrictionOperationsView : AuthMethodListener {
    fun showBiometricPrompt(sub: String)
    fun showCardRestrictions(card: CardModel)
    fun showPinCode(show: Boolean = false)
    fun setSubmitEnabled(enabled: Boolean)
    override fun setProgressVisible(visible: Boolean)
    fun showConfirmation()
    fun openApproveType(type: String)
    fun showSuccessResult()
    fun resetCheckBox()
    fun getEnteredCode(): String
    fun onRalriVelRequestSent()
    fun showErrorResult()
    fun setShimmerVisible(visible: Boolean)
    fun showCodeLayout()
}
