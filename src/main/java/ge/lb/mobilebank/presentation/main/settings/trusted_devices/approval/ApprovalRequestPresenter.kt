/*
 * Drives an approval screen for one operation: on first attach it marks the request pending, warns
 * if this device is not registered for the user, and polls the validation status. The polling uses
 * the operation status when the starting point is monitor_authorisation and the plain validation
 * status otherwise. When the status is approved and an ApprovalRequest is held, it marks that
 * request approved and calls approveOperation. approveOperation either hands the validation to the
 * view or sends the approval and picks the next screen. Resending fetches fresh operation and
 * validation ids and restarts polling, so every later call uses the replaced ids.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval

import android.util.Log
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.user.interactor.ApproveOperationInteractor
import app.interactor.registration.GetSmsCodeInteractor
import app.validation.usecase.ValidationStatusUseCase
import app.repository.RalriVelService
import app.feature.base.BasePresenter
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class ApprovalRequestPresenter(
    private var operationId: String,
    private var validationId: String,
    private val startingPoint: String,
    val initialMethod: String,
    private val resendAllowed: Boolean,
    private val phoneNumber: String,
    private val getSmsCodeInteractor: GetSmsCodeInteractor,
    private val approveOperationInteractor: ApproveOperationInteractor,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase
) : BasePresenter<ApprovalView>() {
    /**
     * Set to true by init and again in onFirstAttach, and cleared only by
     * setRequestPending(false).
     */
    private var requestPending: Boolean = false
    /**
     * Assigned from outside; setRequestPending(true) clears it, and the approved branches of the
     * status poll call approveOperation only while it is non-null.
     */
    var approvalRequest: ApprovalRequest? = null
    val isRequestPending: Boolean
        get() = requestPending
    val isResendAllowed: Boolean
        get() = resendAllowed

    init {
        requestPending = true
    }

    fun approveOperation() {
        if (startingPoint == "monitor_authorisation") {
            // The monitor flow hands the validation over to the view instead of approving here
            view?.showMonitorAuthorisation(validationId)
        } else {
            // Uses view!!, so this path needs an attached view or it throws.
            val observer: ResponseObserver = object : ResponseObserver(view!!) {
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    view?.showError()
                }

                override fun onSuccessResponse() {
                    // With resend allowed the user waits for approval; otherwise initialMethod
                    // picks the screen: FINGERPRINT gives true, PIN_CODE gives false, and any
                    // other value is unsupported.
                    if (isResendAllowed) {
                        view?.showAwaitingApproval()
                    } else {
                        if (initialMethod == AuthorizationEasyMethodsActivity.AuthMethod.FINGERPRINT.name) {
                            view?.showAuthorizationMethod(true)
                        } else if (initialMethod == AuthorizationEasyMethodsActivity.AuthMethod.PIN_CODE.name) {
                            view?.showAuthorizationMethod(false)
                        } else {
                            view?.showMethodUnsupported()
                        }
                    }
                }
            }
            // Sends the current operationId and validationId, which resendApprovalRequest may have
            // replaced.
            val disposableSecurity = approveOperationInteractor
                .approveOperation(
                    ApproveOperationRequest(
                        id = operationId,
                        code = "",
                        validationId = validationId
                    )
                )
                .subscribeWith(observer)
            addDisposable(disposableSecurity)
        }
    }

    /**
     * Does nothing when no request is held; the result reaches the view only through the
     * doOnComplete and doOnError hooks.
     */
    fun updateApprovalRequest() {
        if (approvalRequest != null) {
            updateRequestInteractor.submitApproval(true, approvalRequest!!)
                .doOnComplete { onApproveSuccess() }
                .doOnError { e: Throwable -> onApproveError(e) }
                .subscribe({}, {})
        }
    }

    private fun onApproveSuccess() {
        view?.hideProgressAfterApprove()
        Log.d("DIGITAL PASS REQUEST", "Approve request complete")
    }

    private fun onApproveError(e: Throwable) {
        view?.showApproveError()
        Log.d("DIGITAL PASS REQUEST", e.toString())
    }

    /**
     * Each pending response calls this method again, so polling repeats until the status becomes
     * approved or anything else.
     */
    private fun checkValidationStatus() {
        // Skipped while a request is pending, which is why onFirstAttach sets the pending flag
        // before its first poll.
        if (!isRequestPending && !isDeviceRegisteredForUser) {
            view?.showUntrustedDevice()
        }

        // The monitor flow queries by both operationId and validationId; the other flow queries by
        // validationId alone.
        if (startingPoint == "monitor_authorisation") {
            addDisposable(
                validationStatusInteractor.getOperationStatus(operationId, validationId)
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        public override fun onData(response: ValidationStatusResponse) {
                            val status: String = response.status
                            if (status == "approved") {
                                // The held request is marked approved before the view shows it, so
                                // the approved status is already set when approveOperation runs
                                // next.
                                if (approvalRequest != null) {
                                    approvalRequest!!.status = ApprovalRequestStatus.approved
                                }
                                view?.showApproved()
                                if (approvalRequest != null) {
                                    approveOperation()
                                }
                            } else if (status == "pending") {
                                // Still pending: poll the status again
                                checkValidationStatus()
                            } else {
                                view?.showError()
                            }
                        }
                    })
            )
        } else {
            addDisposable(
                validationStatusInteractor.getStatus(
                    validationId = validationId
                )
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        public override fun onData(response: ValidationStatusResponse) {
                            val status: String = response.status
                            if (status == "approved") {
                                if (approvalRequest != null) {
                                    approvalRequest!!.status = ApprovalRequestStatus.approved
                                }
                                view?.showApproved()
                                if (approvalRequest != null) {
                                    approveOperation()
                                }
                            } else if (status == "pending") {
                                // Still pending: poll the status again
                                checkValidationStatus()
                            } else {
                                view?.showError()
                            }
                        }
                    })
            )
        }
    }

    /**
     * True only when the device is registered and the stored pass number equals the expected
     * phone: the constructor phoneNumber in the monitor flow, otherwise the session phone, with a
     * missing one compared as an empty string.
     */
    private val isDeviceRegisteredForUser: Boolean
        get() {
            val session: Session? = runtimeDataProvider.getSession()
            var phone: String? = session?.userCredentials?.phoneNumber
            phone = if (phone == null) "" else phone
            val passNumber = ralriVelRepository.getPassNumber()
            return (twilioAuth.isDeviceRegistered
                && passNumber == if (startingPoint == "monitor_authorisation") phoneNumber else phone)
        }

    /**
     * Null hiddenDetails, or a missing operation_id entry, gives null, which never equals the
     * non-null operationId, so the event is rejected.
     */
    fun isEventForOperation(event: ApprovalRequestEvent): Boolean {
        return (if (event.approvalRequest.hiddenDetails != null) event.approvalRequest.hiddenDetails["operation_id"]
        else null) == operationId
    }

    /**
     * The monitor flow requests an operation push and the other flow requests an SMS code; both
     * replace the ids from the response and then restart status polling.
     */
    fun resendApprovalRequest() {
        val request = GetSMSCodeRequest(operationId)
        if (startingPoint == "monitor_authorisation") {
            addDisposable(
                getSmsCodeInteractor.sendOperationPush(request)
                    .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, true) {
                        public override fun onData(response: GetSMSCodeResponse) {
                            setOperationId(response.id)
                            setValidationId(response.validationId)
                            checkValidationStatus()
                        }
                    })
            )
        } else {
            addDisposable(
                getSmsCodeInteractor.getSmsCode(request)
                    .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, false) {
                        public override fun onData(response: GetSMSCodeResponse) {
                            setOperationId(response.id)
                            setValidationId(response.validationId)
                            checkValidationStatus()
                        }
                    })
            )
        }
    }

    fun setOperationId(operationId: String) {
        this.operationId = operationId
    }

    fun setValidationId(validationId: String) {
        this.validationId = validationId
    }

    /**
     * Entering the pending state drops any held ApprovalRequest, so a later approved status does
     * not call approveOperation until a new request is set.
     */
    fun setRequestPending(isRequestPending: Boolean) {
        if (isRequestPending) {
            approvalRequest = null
            view?.showPendingState()
        } else {
            view?.hidePendingState()
        }
        requestPending = isRequestPending
    }

    /**
     * Pending is set before polling so the untrusted-device check inside checkValidationStatus
     * stays silent on this first call.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        setRequestPending(true)
        if (!isDeviceRegisteredForUser) {
            view?.showDeviceNotRegistered()
        }
        checkValidationStatus()
    }
}
