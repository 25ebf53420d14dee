package ge.lb.mobilebank.presentation.digipass.request.details

import android.util.Log
import app.feature.base.BasePresenter
import app.ralrivel.usecase.TwilioApprovalUseCase
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus

/**
 * Shows one Digipass push request and answers it. A pending request can be approved or denied
 * until it expires; approve = true (the notification's approve action) answers it at once.
 */
class DigipassRequestDetailsPresenter(
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val twilioAuth: TwilioAuth,
    private val approvalRequest: ApprovalRequest,
    private val approve: Boolean
) : BasePresenter<DigipassRequestDetailsView>() {

    fun isDeviceRegistered(): Boolean = twilioAuth.isDeviceRegistered

    override fun onFirstAttach() {
        view?.showDetails(approvalRequest.details)
        showRequestState()
        if (approve && isPendingAndValid()) sendApproval(true)
    }

    fun sendApproval(approve: Boolean) {
        view?.showLoading()
        ralriVelUpdateRequestInteractor.submitApproval(approve, approvalRequest)
            .subscribe({
                view?.hideLoading()
                approvalRequest.status = if (approve) ApprovalRequestStatus.approved else ApprovalRequestStatus.denied
                view?.hideActions()
                view?.showStatus(approvalRequest.status)
                if (approve) view?.showApprovedMessage()
            }, {
                Log.d("DIGITAL PASS REQUEST", it.toString())
                view?.hideLoading()
                val message = it.message
                if (message != null) view?.showError(message) else view?.showGenericError()
            })
            .run(this::addDisposable)
    }

    // The timer ran out while the screen was open.
    fun markExpired() {
        approvalRequest.status = ApprovalRequestStatus.expired
        view?.hideActions()
        view?.showStatus(ApprovalRequestStatus.expired)
    }

    /**
     * A newer push for the same operation makes this request outdated, so it can no longer be
     * answered here.
     */
    fun onRequestUpdated(request: ApprovalRequest) {
        if (request.uuid == approvalRequest.uuid) return
        val operationId = approvalRequest.hiddenDetails?.get("operation_id") ?: return
        if (request.hiddenDetails?.get("operation_id") == operationId) {
            view?.hideActions()
            view?.showInvalidOperationError()
        }
    }

    // Called on resume: the request may have expired while the screen was in the background.
    fun checkExpiration() {
        if (approvalRequest.isPending && expirationMillis() <= System.currentTimeMillis()) {
            markExpired()
        } else {
            showRequestState()
        }
    }

    private fun showRequestState() {
        view?.showStatus(approvalRequest.status)
        if (isPendingAndValid()) {
            val total = expirationMillis() - approvalRequest.creationDate.time
            val left = expirationMillis() - System.currentTimeMillis()
            view?.showTimeLeft(total, left)
        } else {
            view?.hideActions()
        }
    }

    private fun isPendingAndValid() =
        approvalRequest.isPending && expirationMillis() > System.currentTimeMillis()

    // The server sends the expiration in seconds.
    private fun expirationMillis() = approvalRequest.expirationTimestamp * 1000
}
