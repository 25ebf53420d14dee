/*
 * Drives the confirmation screen for paying a set of car orders. It shows the account, orders and
 * totals, then works out which approval steps the payment needs from its two-factor type and from
 * the signature methods the server returns. onFirstAttach calls onResendClicked, which requests a
 * billing code, then signature info, and passes the result to handleSignatureMethods; that method
 * sets the availability flags and may start polling the validation status. onConfirmClicked reads
 * those flags to show a biometric prompt or PIN, or to send the final confirm request, and
 * validateBiometric and confirmWithSignature both lead back into it. The view reads and changes
 * these flags through the public accessors, so the order of calls decides which step runs next.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.billing.payments.ConfirmCarPayments
import app.billing.payments.SendBillingCode
import app.ralrivel.usecase.TwilioApprovalUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.repository.RalriVelService
import app.feature.base.BasePresenter
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.ConfirmCarPaymentsRequest
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature

class CarPaymentConfirmPresenter(

    private val confirmCarPaymentsInteractor: ConfirmCarPayments,
    private val account: AccountModel,
    private val carPayments: RegisterCarPaymentsResponse,
    private val twilioAuth: TwilioAuth,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val sendBillingCodeInteractor: SendBillingCode,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase) : BasePresenter<ConfirmPenaltiesView>() {

    /**
     * Set only by onApprovalRequestReceived. While it is null, confirmWithSignature does nothing
     * and the OTP branch of onConfirmClicked sends a null validation id.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Filled from the first send-code response in handleSignatureMethods. Later resends overwrite
     * it only once it is already set. checkValidationStatus does nothing while it is null.
     */
    private var validationId: String? = null

    /**
     * Assigned only inside the signature-info callback of onResendClicked, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * When true, onConfirmClicked skips the approval steps and sends the confirm request directly.
     */
    private var noApprovalMethods = false

    /**
     * Starts as the registered payment id and may be replaced by the send-code response. It is the
     * value matched against push events and signed for biometric approval.
     */
    var paymentId: String? = carPayments.payment.id
        private set

    private var authyAvailable = true
    private var biometricAvailable = false
    /**
     * When true and push approval exists, onConfirmClicked skips the biometric prompt and goes
     * straight to confirmation.
     */
    private var biometricRetry = false
    private var biometricConfirmed = false
    private var pushApprovalAvailable = false
    private var otpRequired = true
    /**
     * Assigned only when credentials are returned, and it must be set before any path reaches
     * showBiometricPrompt(sub).
     */
    lateinit var sub: String

    override fun onFirstAttach() {
        view?.setLoading(carPayments.payment.twoFactorType == "None")
        view?.setButtonEnabled(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        view?.showAccount(account)

        view?.showOrders(carPayments.orders)
        // For example, orders with amounts 10 and 20 and commissions 1 and 2 show totals of 30, 3
        // and 33.
        view?.showTotals(
            carPayments.orders.sumByDouble { it.amount },
            carPayments.orders.sumByDouble { it.commission },
            carPayments.orders.sumByDouble { it.amount + it.commission })
        // "None" means the payment needs no approval. For any other type, Authy counts only when
        // it is enabled locally and the type is exactly "Authy", so a type of "SMS" turns it off
        // even when it is enabled.
        if (carPayments.payment.twoFactorType == "None") {
            noApprovalMethods = true
            authyAvailable = false
            otpRequired = false
        } else {
            authyAvailable = localDataProvider.isAuthyEnabled()
            if (carPayments.payment.twoFactorType != "Authy") {
                authyAvailable = false
            }
            onResendClicked()
        }
    }

    fun getRalriVelId() = ralriVelRepository.getPassNumber()

    /**
     * The !! throws if there is no session, no credentials or no phone number.
     */
    fun getPhoneNumber() = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    /**
     * Compares the request's hidden operation_id with paymentId. Kotlin's nullable equals returns
     * true when both are null.
     */
    fun matchesOperation(event: ApprovalRequestEvent) =
        event.approvalRequest.hiddenDetails?.get("operation_id")
            .equals(paymentId)

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    /**
     * The approval is submitted as accepted. Its outcome is handled in the doOnComplete and
     * doOnError hooks, which is why the subscribe callbacks are empty.
     */
    fun confirmWithSignature(signature: Signature? = null) {
        approvalRequest?.let {
            view?.showLoading()
            val x = updateRequestInteractor.submitApproval(true, it)
                .doOnComplete { onBiometricConfirmed(signature) }
                .doOnError { e -> onBiometricError(e) }
                .subscribe({ }, { })
            addDisposable(x)
        }
    }

    /**
     * A signature with biometrics enabled goes to server validation. With no signature, the user
     * is prompted to produce one. Without biometrics, the flow goes directly to confirmation.
     */
    private fun onBiometricConfirmed(signature: Signature?) {
        view?.hideLoading()
        biometricConfirmed = true
        if (signature != null && biometricAvailable) {
            validateBiometric(signature)
        } else if (signature == null && biometricAvailable) {
            view?.showBiometricPrompt(sub)
        } else {
            onConfirmClicked()
        }
        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    /**
     * Resets the loading and progress state and cancels the flow, so the user has to start the
     * confirmation again.
     */
    private fun onBiometricError(e: Throwable) {
        Log.d("DIGITAL PASS REQUEST", e.toString())
        view?.setLoading(false)
        view?.setProgressVisible(false)
        view?.onCancel()
        view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
        view?.hideLoading()
    }

    /**
     * A "pending" status makes this method call itself again, so polling continues until the
     * status changes. Any status other than "approved" or "pending" is treated as a rejection.
     */
    fun checkValidationStatus() {
        validationId?.let {
            val x = validationStatusInteractor.getStatus(it)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(response: ValidationStatusResponse) {
                        if (response.status == "approved") {
                            view?.hideProgress()
                            view?.setLoading(true)
                        } else if (response.status == "pending") {
                            checkValidationStatus()
                        } else {
                            view?.setLoading(false)
                            view?.setProgressVisible(false)
                            view?.onCancel()
                            view?.getStringRes(R.string.push_validation_rejected_error)?.let { view?.showError(it) }
                        }
                    }
                })
            addDisposable(x)
        }
    }

    /**
     * An empty method list marks the payment as needing no approval. Otherwise each flag is
     * derived on its own from the list, so one method whose approveType is "Authy" and whose
     * easyLoginMethod is "Biometric" turns on both authyAvailable and biometricAvailable.
     */
    fun handleSignatureMethods(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        noApprovalMethods = methods.isEmpty()
        if (!noApprovalMethods) {
            pushApprovalAvailable = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyAvailable = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            if (pushApprovalAvailable) {
                val approvalMethod = methods.filter { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
                // Only the first push-capable method is handed to AuthMethodHelper for dispatch.
                AuthMethodHelper.dispatchAuthMethod(approvalMethod[0].approveType, view)
            }

            view?.setButtonEnabled(pushApprovalAvailable)
            view?.setLoading(!pushApprovalAvailable)
            // Only the first response after attach sets validationId and paymentId here. Later
            // calls leave both unchanged.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Without an OTP step the push approval is polled right away
                if (isAuthyAvailable() && !otpRequired && pushApprovalAvailable) {
                    if (methods.count() > 1) {
                        // authyAvailable was just derived from this same list, so at least one
                        // Authy entry exists and index 0 is valid.
                        validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    }
                    checkValidationStatus()
                    view?.showDigitalPassRequestSent()
                }
            }
        } else {
            view?.setLoading(true)
        }
    }

    fun onConfirmClicked() {
        // Pending approval steps (push, biometric, PIN) come before the confirmation request
        if (!noApprovalMethods) {
            if (pushApprovalAvailable) {
                // After a successful biometric validation, biometricRetry is true, so the else
                // branch marks the approvals as done and re-enters this method to send the
                // confirmation.
                if (biometricAvailable && !biometricRetry) {
                    view?.showBiometricPrompt(sub)
                } else {
                    noApprovalMethods = true
                    onConfirmClicked()
                }
            } else {
                if (biometricAvailable) {
                    view?.showBiometricPrompt(sub)
                } else {
                    view?.showPinCode()
                }
            }
        } else {
            // The code typed by the user is read from the view's iban field, and the !! throws if
            // the view is detached.
            val text = view?.iban!!
            if (pushApprovalAvailable) {
                // With push approval but no Authy, an empty code stops the confirmation before any
                // request is sent.
                if (!isAuthyAvailable() && text.isEmpty()) {
                    return
                }
                view?.setLoading(false)
            } else {
                // Without push approval, the stored validationId is used instead of the one from
                // the approval request.
                otpRequired = false
            }
            // For example, when otpRequired is true and no approval request has arrived, the
            // confirm request carries a null validation id.
            val int = if (otpRequired) {
                approvalRequest?.hiddenDetails?.get("validation_id")
            } else {
                validationId
            }
            val x = confirmCarPaymentsInteractor.confirmCarPayments(
                ConfirmCarPaymentsRequest(carPayments.payment.id, text, int))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        // Insufficient funds shows a failed result with id "-1". Every other error
                        // gets the default handling and then clearSmsCode.
                        if (errorBody?.code == "InsufficientFund") {
                            view?.showApproveResult(ApproveResultModel("-1", "error", false, ""))
                        } else {
                            super.onErrorResponse(errorBody)
                            view?.clearSmsCode()
                        }
                    }

                    override fun onSuccessResponse() {
                        // On success the result screen shows the registered payment id with the
                        // status "Pending".
                        view?.showApproveResult(ApproveResultModel(carPayments.payment.id, "Pending", true, ""))
                    }
                })
            addDisposable(x)
        }
    }

    fun onResendClicked() {
        val x = sendBillingCodeInteractor.sendBillingCode(carPayments.payment.id)
            .subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!) {
                // On the first request with Authy, the button is disabled, and default handling
                // runs only when there is an error body.
                override fun handleErrorBody(body: ErrorBody?) {
                    if (validationId == null && isAuthyAvailable()) {
                        view?.setButtonEnabled(false)
                        body?.let { super.handleErrorBody(body) }
                    } else if (body != null) {
                        // Because && binds tighter than ||, "ChallengeLimitExhausted" disables the
                        // button whether or not Authy is available, while "LimitExhausted"
                        // disables it only with Authy.
                        if (isAuthyAvailable() && body.code == "LimitExhausted" || body.code == "ChallengeLimitExhausted") {
                            view?.setButtonEnabled(false)
                        }
                        super.handleErrorBody(body)
                    }
                }

                override fun onData(response: SendCodeResponse) {
                    if (validationId != null) validationId = response.validationId
                    // Pairs the registered payment id with the new validation id, so
                    // handleSignatureMethods stores carPayments.payment.id as paymentId rather
                    // than an id from the server.
                    val sendTwoFactorResponse = SendCodeResponse(carPayments.payment.id, response.validationId)
                    val x = getValidationSignatureInfoInteractor.getSignatureInfo(carPayments.payment.id)
                        .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                signatureInfoList = response
                                handleSignatureMethods(signatureInfoList, sendTwoFactorResponse)
                            }
                        })
                    addDisposable(x)
                }
            })
        addDisposable(x)
    }

    fun updateConfirmEnabled() {
        // Passes true once the code field is non-empty.
        view?.setLoading(view?.iban != "")
    }

    fun onApprovalRequestReceived(request: ApprovalRequest) {
        this.approvalRequest = request
        view?.hideProgress()
        view?.setLoading(true)
    }

    fun isBiometricAvailable() = biometricAvailable
    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()
    fun isBiometricConfirmed() = biometricConfirmed
    fun isAuthyAvailable() = authyAvailable
    fun hasPushApproval() = pushApprovalAvailable
    fun isOtpRequired() = otpRequired
    fun setBiometricRetry(biometricRetry: Boolean) {
        this.biometricRetry = biometricRetry
    }
    fun setNoApprovalMethods(noApprovalMethods: Boolean) {
        this.noApprovalMethods = noApprovalMethods
    }
    fun setOtpRequired(otpRequired: Boolean) {
        this.otpRequired = otpRequired
    }
    /**
     * Signs paymentId, or an empty string when it is null, and encodes the result with
     * Base64.DEFAULT before sending it as a "Biometric" approval.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val biometricSignature = Base64.encodeToString(signature.signOperation(paymentId.orEmpty()), Base64.DEFAULT)
            val x = approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest("Biometric", paymentId ?: "", biometricSignature))
                .subscribeWith(object : ResponseObserver(view!!) {

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }

                    // With push approval, this leaves noApprovalMethods false and sets
                    // biometricRetry true, so onConfirmClicked skips the prompt and then confirms.
                    // Without push approval, noApprovalMethods becomes true and the confirmation
                    // is sent right away.
                    override fun onSuccessResponse() {
                        noApprovalMethods = !hasPushApproval()
                        biometricRetry = hasPushApproval()

                        onConfirmClicked()
                    }
                })
            addDisposable(x)
        }
    }
}
