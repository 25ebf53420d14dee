/*
 * Screen callbacks the approval presenter uses to switch between pending, approved, error and
 * device-trust states.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval

import app.feature.base.BaseView

interface ApprovalView : BaseView {
    fun showUntrustedDevice()
    fun hidePendingState()
    fun showAwaitingApproval()
    fun showError()
    /**
     * Passes true for fingerprint and false for PIN code.
     */
    fun showAuthorizationMethod(fingerprint: Boolean)
    fun showMethodUnsupported()
    fun showMonitorAuthorisation(validationId: String)
    fun showApproveError()
    fun showDeviceNotRegistered()
    fun hideProgressAfterApprove()
    fun showApproved()
    fun showPendingState()
}
