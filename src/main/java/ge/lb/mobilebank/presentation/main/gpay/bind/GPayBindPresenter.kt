/*
 * Presenter whose refreshState clears the view's error and sets the button state, and whose
 * validatePin, once the view's pin has exactly four characters, hands that same pin back to the
 * view through setPin.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel

class GPayBindPresenter(
    private val card: CardModel,
    private val deviceId: String,
    private val walletProvider: String,
    private val walletAccountId: String,
    private var sessionID: String,
    private var validationID: String,
) : BasePresenter<GPayBindView>() {

    private val pinLength = 4

    private fun pushPin() {
        view?.setPin(view?.getPin() ?: "")
    }

    fun refreshState(enabled: Boolean = true) {
        view?.clearError()
        view?.setButtonEnabled(enabled)
    }

    fun validatePin() {
        // Needs an attached view; a pin of 3 or 5 characters does nothing.
        if (view!!.getPin().length == pinLength) {
            pushPin()
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
    }
}
