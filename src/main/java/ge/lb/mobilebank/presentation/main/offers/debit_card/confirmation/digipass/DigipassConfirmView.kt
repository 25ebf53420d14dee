/*
 * Screen states that the confirmation presenter switches between, plus onPinResult and confirm,
 * which pass results onward; confirm defaults twoFactorCode to an empty string.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass

import app.feature.base.BaseView

interface DigipassConfirmView : BaseView {

    fun showProgress()

    fun showReadyState()

    fun showRejectedState()

    fun showRejectedError()

    fun showRequestSent()

    fun showApproving()

    fun showApproved()

    fun showWaiting()

    fun onPinResult(isValidPin: Boolean)

    fun confirm(twoFactorCode: String = "")

}
