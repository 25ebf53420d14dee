/*
 * Runs the approval flow for one trust operation. On first attach it resets to waiting for a push
 * and polls the status of validationId until it leaves "pending". The fragment hands in a matching
 * push through setApprovalRequest, then setPushEnabled(false), and approveRequest submits it. An
 * "approved" status confirms automatically when a push is held; otherwise the view shows a confirm
 * button.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass

import android.util.Log
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.feature.base.BasePresenter
import app.repository.RalriVelService
import app.runtime.RuntimeDataProvider
import app.validation.usecase.ValidationStatusUseCase
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ApproveTrustPresenter(
    private var validationId: String,
    private var operationId: String,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    ) : BasePresenter<ApproveTrustView>() {

    /**
     * Push request for this operation; null until a matching broadcast arrives, and cleared again
     * by setPushEnabled(true).
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * True while still waiting for a matching push; the fragment only accepts push events while
     * this is set.
     */
    private var isPushEnabled = true

    private fun checkValidationStatus() {
            // Fires only on a re-poll after setPushEnabled(false) on a device that is not the
            // registered one, since onFirstAttach enables push before the first poll.
            if (!isPushEnabled && !this.isCurrentDeviceRegistered()) {
                this.view?.showProcessingState()
            }

            validationStatusInteractor
                .getStatus(validationId)
                .subscribeWith(
                    object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        override fun onData(response: ValidationStatusResponse) {
                            when (response.status) {
                                "approved" -> {
                                    approvalRequest?.setStatus(ApprovalRequestStatus.approved)
                                    view?.showApprovedState()
                                    // Only a held push request triggers automatic confirmation;
                                    // otherwise showApprovedState leaves the confirm button for
                                    // the user to press.
                                    if (approvalRequest != null) {
                                        confirmRequest()
                                    }
                                }

                                // Not decided yet: poll the status again
                                "pending" -> {
                                    checkValidationStatus()
                                }

                                else -> {
                                    view?.showRejected()
                                }
                            }
                        }
                    },
                )
                .also { addDisposable(it) }
    }

    fun confirmRequest() {
        view?.confirm()
    }

    /**
     * Does nothing when no push request is stored; results are handled in doOnComplete and
     * doOnError, so the subscribe callbacks are empty.
     */
    fun approveRequest() {
        approvalRequest?.let { request ->
            updateRequestInteractor.submitApproval(true, request)
                .doOnComplete { onApproveSuccess(this) }
                .doOnError { onApproveError(this, it) }
                .subscribe({}, {})
                .also { addDisposable(it) }
        }
    }

    fun getApprovalRequest(): ApprovalRequest? {
        return approvalRequest
    }

    fun isPushEnabled(): Boolean {
        return isPushEnabled
    }

    fun isCurrentDeviceRegistered(): Boolean {

        // Throws if there is no session or phone number.
        val phoneNumber = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!
        // True only when the session phone equals the stored pass number and the Twilio SDK
        // reports this device registered.
        return phoneNumber == ralriVelRepository.getPassNumber() && twilioAuth.isDeviceRegistered
    }

    fun matchesOperation(event: ApprovalRequestEvent): Boolean {
            // A missing hiddenDetails map or operation_id gives null, which never equals
            // operationId, so the event does not match.
            return event.approvalRequest.hiddenDetails?.get("operation_id") == operationId
        }

    fun onRejectRequested() {
        view?.setProcessing(false)
    }

    fun setApprovalRequest(approvalRequest: ApprovalRequest?) {
        this.approvalRequest = approvalRequest
    }

    /**
     * Enabling clears any stored request and shows the retry state; disabling shows the ready
     * state, where the approve button appears.
     */
    fun setPushEnabled(enabled: Boolean) {
        if (enabled) {
            this.approvalRequest = null
            this.view?.showRetryState()
        } else {
            this.view?.showReadyState()
        }
        this.isPushEnabled = enabled
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        setPushEnabled(true)
        if (!isCurrentDeviceRegistered()) {
            view?.showRequestSent()
        }
        checkValidationStatus()
    }

    companion object {
        private fun onApproveSuccess(presenter: ApproveTrustPresenter) {
            presenter.view?.showPendingState()
            Log.d("DIGITAL PASS REQUEST", "Approve request complete")
        }

        private fun onApproveError(
            presenter: ApproveTrustPresenter,
            throwable: Throwable,
        ) {
            presenter.view?.showRejectionError()
            Log.d("DIGITAL PASS REQUEST", "$throwable")
        }
    }
}
