/*
 * Screen states the approval presenter drives; confirm's empty default is what reaches the host
 * activity when the presenter calls confirm() without a code.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass

import app.feature.base.BaseView

interface ApproveTrustView : BaseView {
    fun showRejected()

    fun showRejectionError()

    fun showRequestSent()

    fun showPendingState()

    fun showApprovedState()

    fun showRetryState()

    fun showProcessingState()

    fun showReadyState()

    fun setProcessing(processing: Boolean)

    fun confirm(twoFactorCode: String = "")
}
