/*
 * Drives confirmation of a mobile top-up whose payment id comes from the commission response. On
 * first attach it shows the account, commission and phone/provider details. Unless twoFactorType
 * is "None", it then requests a billing code and fetches the validation methods for the payment.
 * Those methods set pushRequired, authyEnabled, biometricAvailable and codeEntered, which
 * onConfirmClicked reads to choose between a biometric prompt, PIN entry or sending the
 * PaymentConfirmRequest. Twilio push approval enters through setApprovalRequest and
 * approveWithBiometric, Authy status is polled by checkValidationStatus, and the view's setters
 * switch which branch the next click takes.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm

import android.annotation.SuppressLint
import android.util.Base64
import android.util.Log
import app.billing.payments.ConfirmPaymentUseCase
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
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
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

/**
 * Silences lint's unused-Rx-result warning, which applies to the bare subscribe() in
 * approveWithBiometric.
 */
@SuppressLint("CheckResult")
class TopupConfirmPresenter(
    private val account: AccountModel,
    val commission: TopUpsCommissionResponse,
    private val template: MobileTemplateModel,
    private var provider: ProviderModel,
    private val sendBillingCodeInteractor: SendBillingCode,
    private val confirmMobileOrderInteractor: ConfirmPaymentUseCase,

    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val GetValidationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase

) : BasePresenter<TopUpConfirmView>() {
    /**
     * Set by the view and by a successful signature approval; while push is required and this is
     * false, onConfirmClicked stops at the biometric prompt.
     */
    private var biometricAllowed = false
    /**
     * Taken only from the first SendCodeResponse, because of the null check in
     * onValidationMethodsReceived, so a resend keeps the earlier id; it is sent on confirm when
     * push approval is off and is the id that checkValidationStatus polls.
     */
    private var validationId: String? = null

    /**
     * Assigned only in the signature-info callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    private var approvalRequest: ApprovalRequest? = null

    /**
     * Starts true, is cleared when twoFactorType is not "Authy", and is then recomputed from the
     * returned methods.
     */
    private var authyEnabled = true
    private var pushRequired = false
    private var biometricAvailable = false
    /**
     * Gates onConfirmClicked: while false, a click only asks for biometrics or a PIN and sends
     * nothing.
     */
    private var codeEntered = false
    /**
     * Set only when user credentials exist; any showBiometricPrompt(sub) before that throws, since
     * the property is lateinit.
     */
    lateinit var sub: String
    private var confirmed = false
    /**
     * Selects where the confirm request's validation id comes from: the Twilio approval request
     * when true, validationId otherwise.
     */
    private var usePushApproval = true

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Runs first so that sub is ready before any path shows the biometric prompt.
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }

        view?.run {
            setConfirmEnabled(commission.twoFactorType == "None")
            showProgress(false)
            showAccount(account)
            showCommission(commission, account.currency)

            showTopupDetails(
                    template.phoneNumber,
                    provider.name,
                    provider.serviceInformation?.options?.find { it.value == template.service }?.text
            )
        }

        // With no second factor the first click confirms at once, with no push and no code
        // request.
        if (commission.twoFactorType == "None") {
            codeEntered = true
            authyEnabled = false
            usePushApproval = false
        } else {
            if (commission.twoFactorType != "Authy")
                authyEnabled = false
            onResendClicked()
        }
    }

    /**
     * An empty list means nothing is left to verify, so confirm is simply enabled.
     */
    fun onValidationMethodsReceived(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        codeEntered = methods.isEmpty()
        if (!codeEntered) {
            pushRequired = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyEnabled = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            // When push is required, progress is shown and confirm stays disabled until
            // setApprovalRequest or an "approved" status enables it.
            view?.showProgress(pushRequired)
            view?.setConfirmEnabled(!pushRequired)
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                if (authyEnabled && !usePushApproval && pushRequired) {
                    if (methods.size > 1)
                        // When several methods are returned, the first Authy entry's id is used;
                        // the filter cannot be empty because authyEnabled means some entry is
                        // Authy. Example: [OTP id A, Authy id B] sets validationId to B.
                        validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    checkValidationStatus()
                    view?.showRequestSentMessage()
                }
            }
        } else {
            view?.setConfirmEnabled(true)
        }
    }

    fun onResendClicked() {
        // Chains two calls for the same payment id: sending the code, then, on its data, fetching
        // the signature methods that carry the send response into onValidationMethodsReceived.
        addDisposable(sendBillingCodeInteractor.sendBillingCode(commission.paymentId)
            .subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!) {
                override fun handleErrorBody(error: ErrorBody?) {
                    if (validationId == null && authyEnabled) {
                        view?.showProgress(false)
                        error?.let { super.handleErrorBody(it) }
                    } else {
                        error?.let {
                            // Progress stops on "ChallengeLimitExhausted" always, but on
                            // "LimitExhausted" only in Authy mode; a null error body is not passed
                            // on in either branch.
                            if ((authyEnabled && it.code == "LimitExhausted") || it.code == "ChallengeLimitExhausted")
                                view?.showProgress(false)
                            super.handleErrorBody(error)
                        }
                    }
                }

                override fun onData(response: SendCodeResponse) {
                    addDisposable(getValidationSignatureInfoInteractor.getSignatureInfo(commission.paymentId)
                        .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                            override fun onData(data: List<ValidationSignatureInfoResponse>) {
                                signatureInfoList = data
                                onValidationMethodsReceived(signatureInfoList, response)
                            }
                        }))
                }
            }))
    }

    fun updateConfirmButton() {
        // Confirm stays enabled exactly while the entered code field is not empty.
        view?.setConfirmEnabled(view?.getPhoneNumber() != "")
    }

    fun getDigipassCode(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun getUserPhoneNumber(): String {
        // Throws NullPointerException when there is no session or no phone number in it.
        return runtimeProvider.getSession()?.userCredentials?.phoneNumber!!
    }

    /**
     * Works in two passes. Example with push and biometrics: the first click shows the prompt and
     * returns; once biometricAllowed is true, the next call sets codeEntered and recurses into the
     * sending path below.
     */
    fun onConfirmClicked() {
        if (!codeEntered) {
            if (pushRequired) {
                if (biometricAvailable && !biometricAllowed) {
                    view?.showBiometricPrompt(sub)
                    return
                }
                codeEntered = true
                onConfirmClicked()
            } else {
                // Without push, the biometric or PIN flow must later set codeEntered through
                // validateBiometric or setCodeEntered before a click reaches the request.
                if (biometricAvailable)
                    view?.showBiometricPrompt(sub)
                else
                    view?.showPinCode()
            }
            return
        }

        // Holds the entered two-factor code and throws if the view is gone.
        val twoFaNumber = view?.getPhoneNumber()!!

        // With push but not Authy, an empty code aborts silently. Without push, usePushApproval is
        // forced off so validationId is sent.
        if (pushRequired) {
            if (!authyEnabled && twoFaNumber.isEmpty())
                return
            view?.setConfirmEnabled(false)
        } else
            usePushApproval = false

        // Push approval confirms with the Twilio request's validation id, otherwise with the one from the code request
        val soid = if (usePushApproval) {
            // Null when no approval request was stored or its hidden details lack this key.
            approvalRequest?.hiddenDetails?.get("validation_id")
        } else {
            validationId
        }

        addDisposable(confirmMobileOrderInteractor
            .confirmPayment(PaymentConfirmRequest(commission.paymentId, twoFaNumber, soid))
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // Success is reported as "Pending", not as a final result.
                    view?.showApproveResult(ApproveResultModel("", "Pending", true, ""))
                }

                override fun onErrorResponse(error: ErrorBody?) {
                    // Insufficient funds become a failed result with code "-1"; every other error
                    // goes to the default handling.
                    if (error?.code == "InsufficientFund") {
                        view?.showApproveResult(ApproveResultModel("-1", "Error", false, ""))
                    } else {
                        super.onErrorResponse(error)
                    }
                }
            }))
    }

    fun isConfirmed(): Boolean {
        return confirmed
    }

    fun setBiometricAllowed(biometricAllowed: Boolean) {
        this.biometricAllowed = biometricAllowed
    }

    /**
     * Does nothing until setApprovalRequest has stored a request. After a successful submit it
     * validates the signature, asks for one, or goes straight to onConfirmClicked, depending on
     * whether a signature was given and biometrics are available.
     */
    fun approveWithBiometric(signature: Signature? = null) {
        approvalRequest?.let { request ->
            view?.showLoading()
            updateRequestInteractor.submitApproval(true, request)
                .doOnComplete {
                    view?.hideLoading()
                    confirmed = true
                    if (signature != null && biometricAvailable) {
                        validateBiometric(signature)
                    } else if (signature == null && biometricAvailable)
                        view?.showBiometricPrompt(sub)
                    else {
                        onConfirmClicked()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.setConfirmEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { message -> view?.showError(message) }
                    view?.hideLoading()
                }.subscribe()
        }
    }

    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            var sign1: String
            // Signs the payment id with the given Signature. Base64.DEFAULT wraps lines and ends
            // the text with a newline.
            signature.signOperation(commission.paymentId).let {
                sign1 = Base64.encodeToString(it, Base64.DEFAULT)
            }
            val request = ApproveValidationSignatureRequest(
                    easyLoginMethod = "Biometric",
                    id = commission.paymentId,
                    signature = sign1
            )
            addDisposable(approveValidationSignatureInteractor.approveSignature(request)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        // Without push, codeEntered becomes true and onConfirmClicked sends at
                        // once. With push, codeEntered stays false but biometricAllowed skips the
                        // prompt, so the recursion in onConfirmClicked sets it and sends.
                        codeEntered = !pushRequired
                        biometricAllowed = pushRequired

                        onConfirmClicked()
                    }

                    override fun onErrorResponse(error: ErrorBody?) {
                        super.onErrorResponse(error)
                    }
                }))
        }
    }

    /**
     * Does nothing while validationId is null. A "pending" status re-queries at once, with no
     * delay in this method, until the status changes; any status other than approved or pending
     * cancels with the rejection message.
     */
    fun checkValidationStatus() {
        validationId?.let {
            addDisposable(GetValidationStatusInteractor.getStatus(it)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(data: ValidationStatusResponse) {
                        if (data.status == "approved") {
                            view?.hideProgress()
                            view?.setConfirmEnabled(true)
                        } else if (data.status == "pending") {
                            checkValidationStatus()
                        } else {
                            view?.setConfirmEnabled(false)
                            view?.setProgressVisible(false)
                            view?.onCancel()
                            view?.getStringRes(R.string.push_validation_rejected_error)?.let { message -> view?.showError(message) }
                        }
                    }
                }))
        }
    }

    /**
     * Storing the request is what lets approveWithBiometric run and gives the push-mode validation
     * id; it also ends the waiting state set in onValidationMethodsReceived.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    fun setUsePushApproval(usePushApproval: Boolean) {
        this.usePushApproval = usePushApproval
    }

    fun getUsePushApproval(): Boolean = usePushApproval

    fun setCodeEntered(codeEntered: Boolean) {
        this.codeEntered = codeEntered
    }

    fun isPushRequired(): Boolean = pushRequired

    fun getAuthyEnabled(): Boolean {
        return authyEnabled
    }

    fun isBiometricAvailable(): Boolean = biometricAvailable

    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    /**
     * True only when the event's hidden "operation_id" equals this payment's id.
     */
    fun matchesPaymentEvent(event: ApprovalRequestEvent): Boolean =
        event.approvalRequest.hiddenDetails?.get("operation_id").equals(commission.paymentId)
}
