package ge.lb.mobilebank.presentation.main.gpay.digipass

import app.feature.base.BaseView

/**
 * States of the Google Pay Digipass (push approval) screen; the last two hand results to the
 * hosting GPayActivity's presenter.
 */
interface GPayDigipassView : BaseView {
    fun showRequestSent()
    fun showPending()
    fun showRetryPending()
    fun showRetryable()
    fun showRejectedError()
    fun showRejected()
    fun showApproved()
    fun showConfirmationLoading()
    fun setPushEnabled(enabled: Boolean)
    fun submitTwoFactorCode(twoFactorCode: String)
}
