package ge.lb.mobilebank.presentation.main.gpay.digipass

import android.util.Log
import app.feature.base.BasePresenter
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.repository.RalriVelService
import app.runtime.RuntimeDataProvider
import app.validation.usecase.ValidationStatusUseCase
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Digipass push approval for Google Pay provisioning: waits for the push request of this session,
 * approves it, polls the validation status and hands the result to GPayActivity's presenter.
 * The card and wallet values are the fragment's arguments (same order as newInstance).
 */
class GPayDigipassPresenter(
    private val card: CardModel,
    private val deviceId: String,
    private val walletProvider: String,
    private val walletAccountId: String,
    private val sessionId: String,
    private val validationId: String,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase
) : BasePresenter<GPayDigipassView>() {

    private var approvalRequest: ApprovalRequest? = null
    private var awaitingPush = true

    override fun onFirstAttach() {
        super.onFirstAttach()
        setAwaitingPush(true)
        if (!isCurrentDeviceRegistered()) {
            view?.showRequestSent()
        }
        checkValidationStatus()
    }

    fun isAwaitingPush() = awaitingPush

    /** true drops any taken request and shows the waiting state; false shows the confirm button. */
    fun setAwaitingPush(awaiting: Boolean) {
        if (awaiting) {
            approvalRequest = null
            view?.showRetryPending()
        } else {
            view?.showApproved()
        }
        awaitingPush = awaiting
    }

    fun getPendingResult(): ApprovalRequest? = approvalRequest

    fun handleApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
    }

    /** A push belongs to this screen when its hidden "operation_id" is the session id. */
    fun matchesRequest(event: ApprovalRequestEvent): Boolean =
        event.approvalRequest.hiddenDetails?.get("operation_id") == sessionId

    /** Approves the taken push request (after biometric or PIN); the status poll then finishes. */
    fun confirm() {
        val request = approvalRequest ?: return
        addDisposable(
            updateRequestInteractor.submitApproval(true, request)
                .subscribe({
                    view?.showPending()
                    Log.d("DIGITAL PASS REQUEST", "Approve request complete")
                }, {
                    view?.showRejectedError()
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                })
        )
    }

    /** Button shown after approval when no push was taken here: the code step goes on. */
    fun reject() = submitCode()

    private fun submitCode() {
        view?.submitTwoFactorCode("")
    }

    /** Retry icon (waiting or rejected): push approval failed, the activity picks another way. */
    fun retry() {
        view?.setPushEnabled(false)
    }

    private fun isCurrentDeviceRegistered(): Boolean =
        runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!! == ralriVelRepository.getPassNumber() &&
            twilioAuth.isDeviceRegistered()

    private fun checkValidationStatus() {
        if (!awaitingPush && !isCurrentDeviceRegistered()) {
            view?.showConfirmationLoading()
        }
        addDisposable(
            validationStatusInteractor.getStatus(validationId)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(data: ValidationStatusResponse) {
                        when (data.status) {
                            "approved" -> {
                                approvalRequest?.status = ApprovalRequestStatus.approved
                                view?.showRetryable()
                                if (approvalRequest != null) submitCode()
                            }
                            "pending" -> checkValidationStatus()
                            else -> view?.showRejected()
                        }
                    }
                })
        )
    }
}
