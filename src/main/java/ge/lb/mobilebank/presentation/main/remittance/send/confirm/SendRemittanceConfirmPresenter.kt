/*
 * Drives the screen that confirms sending a remittance. It shows the account, remittance and
 * service name, requests a two-factor code, and then submits the confirmation. After a code is
 * sent, the payment's signature methods decide whether a code, a push approval, biometrics or a
 * PIN is needed, and the mutable flags below carry that decision between asynchronous callbacks.
 * onConfirmClicked is re-entered from several paths and uses codeSent, approvalRequired and
 * biometricUsed to choose between prompting and submitting.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.remittance.usecase.ConfirmSendRemittance
import app.remittance.usecase.SendTwoFactorCode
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
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.ConfirmSendRemittanceRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import kotlin.collections.first
import java.security.Signature

class SendRemittanceConfirmPresenter(
    paymentId: String,
    private val serviceName: String,
    private val twoFactorType: String,
    private val sendRemittanceTwoFactorCodeInteractor: SendTwoFactorCode,
    private val confirmSendRemittanceInteractor: ConfirmSendRemittance,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val sendRemittance: SendRemittanceModel,
    private val account: AccountModel,
    private val twilioAuth: TwilioAuth,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<SendRemittanceConfirmView>() {

    /**
     * Starts as the constructor argument and is replaced once, by the paymentId from the first
     * successful code-send response; every later request, signature and operation match uses the
     * current value.
     */
    private var paymentId: String = paymentId

    /**
     * Set in onFirstAttach only when user credentials are returned; it is passed to
     * showApprovalPrompt, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sub: String
    /**
     * Push approval delivered through setApprovalRequest; confirmBiometric does nothing while it
     * is null, and its hidden validation_id is sent when approvalRequestUsed is true.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Taken from the first code-send response and not overwritten by later resends; with several
     * methods it may be switched to the Authy method's id.
     */
    private var validationId: String? = null
    private lateinit var signatureInfoList : List<ValidationSignatureInfoResponse>

    /**
     * While false, confirming shows a prompt (approval, biometric or PIN) instead of submitting
     * the entered code.
     */
    private var codeSent = false
    private var biometricUsed = false
    private var confirmed = false

    private var approvalRequired = false
    private var biometricAvailable = false

    private var authyAvailable = true
    /**
     * Defaults to true, which blocks the Authy status polling in handleSignatureMethods and makes
     * the confirm request use the approval request's validation id.
     */
    private var approvalRequestUsed = true

    override fun onFirstAttach() {
        // Button is enabled right away only when no two-factor is required
        view?.setConfirmEnabled(twoFactorType == "None")
        view?.setCodeVisible(false)

        getUserInteractor.getUserCredentials()?.let { sub = it.sub }

        view?.showAccount(account)
        view?.showRemittance(sendRemittance)
        view?.showServiceName(serviceName)

        if (twoFactorType == "None") {
            // Cannot use approval request if two-factor is disabled, set as true initially
            codeSent = true
            authyAvailable = false
            approvalRequestUsed = false
            return
        }

        if (!localDataProvider.isAuthyEnabled() || twoFactorType != "Authy") {
            // Disallow for authy if localDataProvider is not enabled or request is not authy
            authyAvailable = false
        }

        // Determine initial UI state
        AuthMethodHelper.dispatchAuthMethod(twoFactorType, view)

        // Send the code to start the process
        onResendClicked()
    }

    /**
     * Accepts the pending approval request and then picks the next step: with a signature and
     * biometrics it signs through validateBiometric; with biometrics but no signature it asks for
     * a prompt; otherwise it submits through onConfirmClicked. doOnError handles failures, so the
     * empty subscribe callbacks only absorb the error.
     */
    fun confirmBiometric(signature: Signature? = null) {
        // Nothing to submit without an approval request
        approvalRequest?.let { request ->
            view?.showLoading()
            // Submit approval request
            addDisposable(ralriVelUpdateRequestInteractor.submitApproval(true, request)
                .doOnComplete {
                    view?.hideLoading()
                    // Set before branching, so isConfirmed reports true even if the later
                    // biometric or confirmation step fails.
                    confirmed = true
                    if(signature != null && biometricAvailable){
                        validateBiometric(signature)
                    }

                    else if(signature == null && biometricAvailable){
                        view?.showApprovalPrompt(sub)
                    }
                    else {
                        // Continue with the confirmation
                        onConfirmClicked()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.setConfirmEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { it1 ->
                        view?.showError(
                            it1
                        )
                    }
                    view?.hideLoading()
                }
                .subscribe({}, {}))
        }
    }

    /**
     * Polls the status of validationId. "approved" enables confirm, "pending" calls this method
     * again at once with no delay, and any other status disables the screen and shows a rejection
     * error. Does nothing when validationId is null, and view!! throws if the view is detached.
     */
    fun checkValidationStatus() {
        // Should have validation id for status checks
        validationId?.let { id ->

            addDisposable(
                validationStatusInteractor.getStatus(id)
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {

                        override fun onData(response: ValidationStatusResponse) {
                            when (response.status) {
                                "approved" -> {
                                    view?.hideProgress()
                                    view?.setConfirmEnabled(true)
                                }
                                "pending" -> checkValidationStatus()

                                else -> {
                                    // Error handling
                                    view?.setConfirmEnabled(false)
                                    view?.setProgressVisible(false)
                                    view?.onCancel()
                                    view?.getStringRes(R.string.push_validation_rejected_error)?.let { it1 ->
                                        view?.showError(
                                            it1
                                        )
                                    }
                                }
                            }
                        }
                    })
            )
        }
    }

    /**
     * An empty method list means nothing to validate, so codeSent becomes true and confirm is
     * enabled. Otherwise the flags are recomputed from the list. For example, [{approveType
     * Authy}, {easyLoginMethod Biometric}] makes authyAvailable and biometricAvailable true. The
     * code field is shown and confirm is disabled only when AuthMethodHelper.isOtpOrAuthy accepts
     * some approve type.
     */
    fun handleSignatureMethods(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        codeSent = methods.isEmpty()
        if (!codeSent) {
            approvalRequired = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }

            authyAvailable = methods.any { it.approveType == "Authy" }

            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            view?.setCodeVisible(approvalRequired)
            view?.setConfirmEnabled(!approvalRequired)

            // Only the first response sets validationId and paymentId; later resends keep them.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId

                // Check for validators
                if (isAuthyAvailable() && !approvalRequestUsed && approvalRequired) {
                    // Several validators: use the Authy one
                    if (methods.count() > 1) {
                        // Filter the list to only include "Authy" validators
                        val filteredList = methods.filter { it.approveType == "Authy" }
                        // Cannot be empty: authyAvailable was just set from this same list and is
                        // true only if some entry has approveType Authy.
                        validationId = filteredList[0].validationId
                    }
                    checkValidationStatus()
                    view?.showApprovalWaiting()
                }
            }
        } else {
            view?.setConfirmEnabled(true)
        }
    }

    fun getRalriVelId() = ralriVelRepository.getPassNumber()

    fun getPaymentId() = paymentId

    /**
     * The !! throws NullPointerException when the session, its credentials or the phone number is
     * missing.
     */
    fun getUserPhoneNumber() = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    /**
     * The time-based code arrives through the callback, not as a return value.
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isApprovalRequestUsed() = approvalRequestUsed

    fun isBiometricAvailable() = biometricAvailable

    fun isTwilioDeviceRegistered() = twilioAuth.isDeviceRegistered

    fun isConfirmed() = confirmed

    fun isAuthyAvailable() = authyAvailable

    /**
     * True only when the request's hidden operation_id equals the current paymentId; a missing map
     * or key gives false.
     */
    fun matchesOperation(event: ApprovalRequestEvent): Boolean =
        event.approvalRequest.hiddenDetails?.get("operation_id").equals(paymentId)

    fun isApprovalRequired() = approvalRequired

    /**
     * Works in two phases. While codeSent is false it only prompts: with a required approval it
     * shows the biometric prompt once, then sets codeSent and re-enters; without one it prefers
     * biometrics and falls back to the PIN screen. Once codeSent is true it submits paymentId, the
     * entered code and a validation id from the push approval or from validationId.
     */
    fun onConfirmClicked() {

        if (!codeSent) {
            // If is waiting for approval try to request it first
            if (approvalRequired) {
                if (biometricAvailable && !biometricUsed) {
                    view?.showApprovalPrompt(sub)
                } else {
                    // Biometrics already used or unavailable: switch to the submit phase and run
                    // it straight away.
                    codeSent = true
                    onConfirmClicked()
                }
            } else {
                // No code required: use biometric if available
                if (biometricAvailable) {
                    view?.showApprovalPrompt(sub)
                } else {
                    // Fall back to the PIN code
                    view?.showPinCode()
                }
            }

            return
        }

        // Request is submitted with code
        val code = view?.getCode()!!

        // Authy checks
        if (approvalRequired) {
            // With a required code and no Authy path, an empty code stops here without any
            // message.
            if (!authyAvailable && code.isEmpty()) return
            view?.setConfirmEnabled(false)
        } else {
            // Without a required code the push approval's id is never used, so validationId is
            // sent.
            approvalRequestUsed = false
        }

        // Determine request details based on used method
        val id: String? = if (approvalRequestUsed) {
            approvalRequest?.hiddenDetails?.get("validation_id")
        } else {
            validationId
        }

        val request = ConfirmSendRemittanceRequest(paymentId, code, id)

        addDisposable(
            confirmSendRemittanceInteractor.confirmSend(request)
                .subscribeWith(object : SecureBaseObserver<ConfirmRemittanceResponse>(view!!) {
                    override fun handleErrorBody(body: ErrorBody?) {
                        // Shows the first error text; first() throws NoSuchElementException if
                        // errors is empty.
                        if (body != null && body.code == "LimitExhausted") {
                            view?.showLimitExhausted(body.errors.first())
                            return
                        } else if (body != null && body.code == "InsufficientFund") {
                            // Insufficient funds is shown as a failed result with paymentsId "-1"
                            // and no further approval possible.
                            view?.showResult(
                                ApproveResultModel(
                                    paymentsId = "-1",
                                    status = "error",
                                    possibleToBeApproved = false,
                                    twoFactorType = ""
                                )
                            )
                        } else {
                            super.handleErrorBody(body)
                        }
                    }

                    override fun onData(response: ConfirmRemittanceResponse) {
                        view?.showResult(
                            ApproveResultModel(
                                paymentsId = getPaymentId(),
                                status = response.status,
                                possibleToBeApproved = true,
                                twoFactorType = ""
                            )
                        )
                    }
                })
        )
    }

    /**
     * On success it loads the signature methods and passes them, with the send response, to
     * handleSignatureMethods. The signature info is requested with the paymentId held before
     * handleSignatureMethods replaces it from the response.
     */
    fun onResendClicked() {
        addDisposable(
            sendRemittanceTwoFactorCodeInteractor.sendTwoFactorCode(paymentId)
                .subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!) {
                    override fun handleErrorBody(body: ErrorBody?) {
                        // Disable authy methods after the limit is exhausted or if request could not be initialized
                        if (validationId == null && isAuthyAvailable()) {
                                // Before any validationId exists on the Authy path, the code field
                                // is hidden and a non-null error body is passed on regardless of
                                // its code.
                                view?.setCodeVisible(false)
                                body?.let { super.handleErrorBody(it) }
                                return
                        }

                        // Handle the auth methods
                        body?.let {
                            // The code field is hidden for ChallengeLimitExhausted, and for
                            // LimitExhausted only when Authy is available; the error is shown
                            // either way.
                            if ((isAuthyAvailable() && it.code == "LimitExhausted") || it.code == "ChallengeLimitExhausted")
                               view?.setCodeVisible(false)
                            super.handleErrorBody(it)
                        }
                    }

                    override fun onData(response: SendCodeResponse) {
                        // Check possible methods for async actions i.e. authy, biometric
                        addDisposable(
                            getValidationSignatureInfoInteractor.getSignatureInfo(getPaymentId())
                                .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                    override fun onData(response1: List<ValidationSignatureInfoResponse>) {
                                        signatureInfoList = response1
                                        handleSignatureMethods(signatureInfoList, response)
                                    }

                                })
                        )
                    }
                })
        )
    }

    fun updateConfirmButton() {
        view?.setConfirmEnabled(view?.getCode() != "")
    }

    /**
     * Storing the push approval lets confirmBiometric submit it and lets onConfirmClicked send its
     * validation_id.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    fun setBiometricUsed(used: Boolean) {
        biometricUsed = used
    }

    fun setCodeSent(value: Boolean) {
        codeSent = value
    }

    fun setApprovalRequestUsed(value: Boolean) {
        approvalRequestUsed = value
    }

    /**
     * Signs the current paymentId with the unlocked signature, Base64-encodes it and sends it as a
     * biometric approval; a null signature does nothing. On success with approvalRequired true,
     * codeSent becomes false and biometricUsed true, so onConfirmClicked skips the prompt, sets
     * codeSent and submits. With approvalRequired false, codeSent is already true and the code is
     * submitted at once.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val signatureBiometric =
                Base64.encodeToString(signature.signOperation(this.paymentId), Base64.DEFAULT)

            val request = ApproveValidationSignatureRequest(
                easyLoginMethod = "Biometric",
                id = this.paymentId ?: "",
                signature = signatureBiometric
            )

            addDisposable(
                approveValidationSignatureInteractor.approveSignature(request)
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            // Successfully approved. Change confirm method
                            setCodeSent(!isApprovalRequired())
                            setBiometricUsed(isApprovalRequired())

                            onConfirmClicked()
                        }

                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            super.onErrorResponse(errorBody)
                        }
                    })
            )
        }
    }
}
