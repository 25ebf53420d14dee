/*
 * Drives the confirmation screen for a deposit top-up. On first attach it shows the parameters and
 * checks the incoming two-factor type: "None" skips verification, and any other type requests a
 * code and then fetches the signature methods for the payment. That method list sets the shared
 * flags (noMethods, hasOtpOrAuthy, authyAvailable, biometricAvailable), and submitDepositTopUp
 * reads them to decide whether to send the confirmation, ask for a biometric signature or show the
 * PIN screen. A push-approval path stores an ApprovalRequest, submits it, then continues to
 * biometric validation or submission. Every subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.repository.RalriVelService
import app.feature.base.BasePresenter
import app.deposit.usecases.ConfirmDepositTopUp
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import transfer.usecase.SendTwoFactorCodeUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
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

import kotlin.collections.first

class DepositTopUpConfirmPresenter(private val depositTopUpPM: DepositTopUpConfirmParameterModel,
                                   private val currencyRate: String,
                                   private val twilioAuth: TwilioAuth,
                                   private val runtimeDataProvider: RuntimeDataProvider,
                                   private val localDataProvider: LocalDataProvider,
                                   private val ralriVelRepository: RalriVelService,
                                   private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
                                   private val validationStatusInteractor: ValidationStatusUseCase,
                                   private val sendTwoFactorCodeInteractor: SendTwoFactorCodeUseCase,
                                   private val confirmDepositTopUpInteractor: ConfirmDepositTopUp,
                                   private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
                                   private val getUserInteractor: GetUserCredentialsInteractor,
                                   private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase) :
        BasePresenter<DepositTopUpConfirmView>() {

    /**
     * Assigned in onFirstAttach only when credentials are returned, then passed to
     * showSubscription; reading it before that assignment throws.
     */
    lateinit var sub: String
    /**
     * Set only from the signature info list: true when any method's approveType is OTP or Authy
     * according to AuthMethodHelper.
     */
    var hasOtpOrAuthy = false
        private set
    var authyAvailable = true
        private set
    /**
     * When true, submitDepositTopUp sends the confirm request itself. It is set for type "None",
     * for an empty method list, and by submitDepositTopUp and validateBiometric to move to the
     * sending step.
     */
    var noMethods = false
    var biometricAvailable = false
        private set
    /**
     * Set after an approved biometric signature while OTP or Authy is still required, so the next
     * submitDepositTopUp skips the biometric prompt and goes to the code step.
     */
    var biometricFailed = false
    /**
     * Starts from the parameter model and is replaced by the paymentId of the first send-code
     * response; it is used to match approval events and as the signed biometric payload.
     */
    var paymentId: String? = null
        private set
    // validationId - to query status of push notification
    private var validationId: String? = null
    /**
     * Becomes true once the approval submission completes.
     */
    var approvalConfirmed = false
        private set
    /**
     * Held from onApprovalRequest; approve() does nothing while this is null, and its hidden
     * "validation_id" goes into the confirm request when useApprovalRequest is true.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Chooses which validation id the confirm request carries: the approval request's or the one
     * stored from the send-code response.
     */
    var useApprovalRequest = true

    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>

    init {
        paymentId = depositTopUpPM.paymentId
    }

    override fun onFirstAttach() {
        // Confirm is usable at once only when no second factor is required; otherwise the code or
        // approval flow enables it later.
        view?.setConfirmEnabled(depositTopUpPM.twoFactorType == "None")
        view?.setResendEnabled(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        view?.showParameters(depositTopUpPM)

        if (currencyRate.isNotEmpty()) {
            view?.setCurrencyRate(currencyRate)
        }

        if(depositTopUpPM.twoFactorType == "None") {
            noMethods = true
            authyAvailable = false
            useApprovalRequest = false
        } else {
            // Authy counts only when it is enabled locally and the payment's type is "Authy"; both
            // must hold.
            authyAvailable = localDataProvider.isAuthyEnabled()
            if (depositTopUpPM.twoFactorType != "Authy") {
                authyAvailable = false
            }
            AuthMethodHelper.dispatchAuthMethod(depositTopUpPM.twoFactorType, view)
            // The first code request; the signature-method lookup runs only after it succeeds.
            resendCode()
        }
    }

    fun updateConfirmEnabled() {
        // Confirm follows the code field: enabled for any non-empty text.
        view?.setConfirmEnabled(view?.getCodeText() != "")
    }

    fun resendCode() {
        val paymentId = depositTopUpPM.paymentId
        sendTwoFactorCodeInteractor.sendTwoFactorCode(paymentId)
                .subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!) {
                    override fun onData(data: SendCodeResponse) {
                        // Uses the payment id from the parameter model, not the one returned in
                        // the response.
                        getValidationSignatureInfoInteractor.getSignatureInfo(paymentId)
                                .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                    override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                        signatureInfoList = response
                                        handleSignatureInfo(signatureInfoList, data)
                                    }
                                })
                                .also(::addDisposable)
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        // Before a validationId is known and with Authy available, resend is
                        // disabled for any error; otherwise only "ChallengeLimitExhausted", or
                        // "LimitExhausted" with Authy, disables it. A null body never reaches the
                        // base handler.
                        if (validationId == null && authyAvailable) {
                            view?.setResendEnabled(false)
                            errorBody?.let {
                                super.handleErrorBody(it)
                            }
                        } else {
                            errorBody?.let {
                                when {
                                    (authyAvailable && it.code == "LimitExhausted") || it.code == "ChallengeLimitExhausted" ->
                                        view?.setResendEnabled(false)
                                }
                                super.handleErrorBody(it)
                            }
                        }
                    }
                }).also(::addDisposable)
    }

    /**
     * Turns the method list into the flags that submitDepositTopUp reads, and sets resend and
     * confirm to match: resend on and confirm off when a code or Authy is expected.
     */
    fun handleSignatureInfo(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        noMethods = methods.isEmpty()
        if (!noMethods) {
            hasOtpOrAuthy = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyAvailable = methods.any {it.approveType == "Authy"}
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            view?.setResendEnabled(hasOtpOrAuthy)
            view?.setConfirmEnabled(!hasOtpOrAuthy)
            // Only the first response stores ids, so a resend keeps the original validationId and
            // paymentId.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                if (authyAvailable && !useApprovalRequest) {
                    if (hasOtpOrAuthy) {
                        // authyAvailable guarantees at least one "Authy" entry, so [0] exists;
                        // with a single method the response's own validationId is kept.
                        if (methods.size > 1) {
                            validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                        }
                        checkValidationStatus()
                        view?.showValidationWait()
                    }
                }
            }
        } else {
            // An empty list leaves noMethods true, so the next submit sends the confirm request
            // directly.
            view?.setConfirmEnabled(true)
        }
    }

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isDeviceRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }

    fun isApprovalEvent(event: ApprovalRequestEvent): Boolean {
        // compare the operation id with the payment id
        paymentId?.let {
            // A missing "operation_id" gives null, and comparing null to the payment id yields
            // false.
            return event.approvalRequest.hiddenDetails?.get("operation_id").equals(it)
        } ?: return false
    }

    /**
     * Does nothing without a validationId. "pending" subscribes again at once with no delay until
     * the status changes, "approved" enables confirm, and any other status cancels the screen and
     * shows the rejection message.
     */
    fun checkValidationStatus() {
        validationId?.let {
            validationStatusInteractor.getStatus(it)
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
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let {
                                    view?.showError(it)
                                }
                            }
                        }
                    }).also {
                        addDisposable(it)
                    }
        }
    }

    fun onApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    /**
     * Only doOnComplete and doOnError act; the empty subscribe callbacks just consume the result
     * so an error does not go unhandled.
     */
    fun approve(signature: Signature? = null) {
        approvalRequest?.let {
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(true, it)
                    .doOnComplete { onApproved(signature) }
                    .doOnError { onApproveError(it) }
                    .subscribe({}, {})
                    .also(::addDisposable)
        }
    }

    /**
     * With a signature and biometrics available it validates the signature; with biometrics but no
     * signature it opens the biometric prompt; otherwise it submits directly.
     */
    private fun onApproved(signature: Signature?) {
        view?.hideLoading()
        approvalConfirmed = true
        if (signature != null && biometricAvailable) {
            validateBiometric(signature)
        } else if (signature == null && biometricAvailable) {
            view?.showSubscription(sub)
        } else {
            submitDepositTopUp()
        }
        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    private fun onApproveError(error: Throwable) {
        Log.d("DIGITAL PASS REQUEST", error.toString())
        view?.setConfirmEnabled(false)
        view?.setProgressVisible(false)
        view?.onCancel()
        view?.getStringRes(R.string.tvilio_approve_error)?.let {
            view?.showError(it)
        }
        view?.hideLoading()
    }

    /**
     * Works in two steps: with noMethods false it picks the UI (biometric prompt, recursion into
     * the sending step, or PIN screen), and with noMethods true it sends the confirm request.
     */
    fun submitDepositTopUp() {
        if (noMethods) {
            val code = view?.getCodeText()!!

            if (hasOtpOrAuthy) {
                // With no Authy, an empty code returns without sending and leaves the confirm
                // button as it was.
                if (!authyAvailable && code.isEmpty()) {
                    return
                }
                view?.setConfirmEnabled(false)
            } else {
                // Without OTP or Authy, the request carries the validationId from the send-code
                // response instead of the approval request's.
                useApprovalRequest = false
            }

            val request = DepositTopUpConfirmModel(depositTopUpPM.paymentId, code,
                    if (useApprovalRequest) {
                        approvalRequest?.hiddenDetails?.get("validation_id").orEmpty()
                    } else {
                        validationId.orEmpty()
                    })

            confirmDepositTopUpInteractor.confirmDepositTopUp(request)
                    .subscribeWith(object : SecureBaseObserver<ApproveResultModel>(view!!) {
                        override fun onData(data: ApproveResultModel) {
                            view?.showApproveResult(ApproveResultModel(data.paymentsId, data.status,
                                    data.possibleToBeApproved, data.twoFactorType))
                        }

                        override fun handleErrorBody(errorBody: ErrorBody?) {
                            errorBody?.let {
                                if (it.code == "LimitExhausted") {
                                    // Shows only the first message in the error list.
                                    view?.showLimitExhausted(it.errors.first())
                                    return
                                } else if (it.code == "InsufficientFund") {
                                    // Insufficient funds becomes a result with paymentsId "-1" and
                                    // status "error"; every other code goes to the base handler.
                                    view?.showApproveResult(ApproveResultModel("-1", "error", false, ""))
                                    return
                                }
                            }
                            super.handleErrorBody(errorBody)
                        }
                    }).also(::addDisposable)
        } else {
            if (hasOtpOrAuthy) {
                if (biometricAvailable && !biometricFailed) {
                    view?.showSubscription(sub)
                } else {
                    // OTP or Authy is required and biometrics are unavailable or already done, so
                    // this switches to the sending step and calls itself once.
                    noMethods = true
                    submitDepositTopUp()
                }
            } else if (biometricAvailable) {
                view?.showSubscription(sub)
            } else {
                view?.showPinCode()
            }
        }
    }

    /**
     * Signs paymentId, Base64-encodes it and submits it as "Biometric". On success, if OTP or
     * Authy is required, noMethods=false and biometricFailed=true send the next submit to the code
     * step; otherwise noMethods=true sends it directly. A null signature does nothing.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            approveValidationSignatureInteractor.approveSignature(
                    ApproveValidationSignatureRequest(
                            "Biometric",
                            paymentId ?: "",
                            Base64.encodeToString(paymentId?.let { signature.signOperation(it)}, Base64.DEFAULT)))
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            noMethods = !hasOtpOrAuthy
                            biometricFailed = hasOtpOrAuthy
                            submitDepositTopUp()
                        }
                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            super.onErrorResponse(errorBody)
                        }
                    }).also(::addDisposable)
        }
    }

    fun ralriVelId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun phoneNumber(): String {
        // Throws when there is no session or no phone number.
        return runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!
    }
}
