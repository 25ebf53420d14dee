package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin

import app.feature.base.BaseView

interface PinPassView : BaseView {
    /**
     * Ends the PIN screen; success returns RESULT_OK with result = "success" to the caller.
     */
    fun finishWithResult(success: Boolean)
}
