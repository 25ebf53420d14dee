/*
 * Polls the validation status for validationId and pairs it with an approval request that the
 * fragment adopts from a matching push. The fragment must set approvalRequest before it sets
 * isIdle to false, because setting isIdle to true clears the request. When the status is approved
 * and a request is held, the presenter goes straight to confirmCode. approveRequest submits the
 * held request and reports success or failure to the view.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass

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

class DigipassConfirmPresenter(
    private var validationId: String,
    private var operationId: String,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase
) : BasePresenter<DigipassConfirmView>() {

    /**
     * Every assignment runs the setter, even when the value does not change. So true always clears
     * any held request and shows the waiting UI, and false shows the ready state.
     */
    var isIdle = true
        set(value) {
            if (value) {
                approvalRequest = null
                view?.showWaiting()
            } else view?.showReadyState()

            field = value
        }

    var approvalRequest: ApprovalRequest? = null
    override fun onFirstAttach() {
        super.onFirstAttach()
        // Assigning true runs the setter to draw the waiting UI, even though the field already
        // starts as true.
        isIdle = true

        if (!isCurrentDeviceRegistered()) {
            view?.showRequestSent()
        }

        checkValidationStatus()
    }

    private fun onApproveSuccess() {
        view?.showApproving()
        Log.d("DIGITAL PASS REQUEST", "Approve request complete")
    }

    private fun onApproveError(throwable: Throwable) {
        view?.showRejectedError()
        Log.d("DIGITAL PASS REQUEST", throwable.toString())
    }

    private fun checkValidationStatus() {

        // Progress shows only after a push was adopted on a device that fails the registration
        // check.
        if (!isIdle && !isCurrentDeviceRegistered()) {
                view?.showProgress()
        }

        addDisposable(
            validationStatusInteractor.getStatus(validationId)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, showLoading = false) {
                    override fun onData(response: ValidationStatusResponse) {
                        when (response.status) {
                            "approved" -> {
                                approvalRequest?.status = ApprovalRequestStatus.approved
                                view?.showApproved()
                                // With no held request, the view shows a confirm-code button
                                // instead of confirming here.
                                if (approvalRequest != null) confirmCode()
                            }
                            "pending" -> {
                                // Re-subscribes, so the status is fetched again until it is no
                                // longer pending.
                                checkValidationStatus()
                            }
                            else -> {
                                view?.showRejectedState()
                            }
                        }
                    }
                })
        )
    }

    private fun isCurrentDeviceRegistered(): Boolean {
        // True only when the session phone number equals the stored pass number and the SDK
        // reports the device as registered. The !! throws if the session or its phone number is
        // null.
        return (runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!! ==
                ralriVelRepository.getPassNumber() && twilioAuth.isDeviceRegistered())
    }

    fun confirmCode() {
        view?.confirm()
    }

    fun approveRequest() {
        // Does nothing when no request is held. Results are handled in the doOn hooks, so the
        // subscribe callbacks are empty.
        approvalRequest?.let {
            updateRequestInteractor
                    .submitApproval(true, it)
                    .doOnComplete { onApproveSuccess() }
                    .doOnError { throwable -> onApproveError(throwable) }
                    .subscribe({}, {})
        }

    }

    /**
     * A null hiddenDetails or a missing key yields false.
     */
    fun matchesOperation(event: ApprovalRequestEvent): Boolean =
            event.approvalRequest.hiddenDetails?.get("operation_id") == operationId

    fun onPinRejected() {
        view?.onPinResult(false)
    }
}
