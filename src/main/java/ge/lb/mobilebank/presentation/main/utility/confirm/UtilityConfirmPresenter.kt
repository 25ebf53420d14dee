/*
 * Drives the confirmation screen of a utility bill payment through its approval states.
 * onFirstAttach shows the account, bills and totals. Unless twoFactorType is "None", it also sends
 * a billing code whose response loads the signature methods, which set approveMethod, authyAllowed
 * and biometricAvailable. confirmOrder prompts until proceeded is true, then submits the code and
 * a validation id. validateBiometric and confirmSignature can call confirmOrder again, so the
 * order of these callbacks decides the next step.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm

import android.util.Base64
import android.util.Log
import app.billing.payments.ConfirmPaymentValidationUseCase
import app.billing.payments.SendBillingCode
import app.billing.payments.UtilityTemplateGetUseCase
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.repository.RalriVelService
import app.runtime.RuntimeDataProvider
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import f.a.a.e.a.session.GetUserCredentialsInteractor
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.UtilityTemplateApproveInitiator
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityCommissionModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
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
 * Confirms a utility bill payment: sends the billing code, loads the signature methods, walks the
 * second factor (code, Digipass push, biometric or PIN) and then pays with payUtilityBill.
 * View mapping: setLoading shows the Digipass block, showBiometricPrompt(sub) opens the biometric prompt,
 * showSuccess tells that a Digipass request was sent.
 */
class UtilityConfirmPresenter(
    private val account: AccountModel,
    private val commissions: UtilityCommissionsResponse,
    private val templateId: Int?,
    private val isTemplateTrusted: Boolean,
    private val confirmPaymentValidationInteractor: ConfirmPaymentValidationUseCase,
    private val utilityTemplateInteractor: UtilityTemplateGetUseCase,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val sendBillingCodeInteractor: SendBillingCode,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<ConfirmUtilitiesView>() {

    /**
     * Set by onApprovalRequestReceived. confirmSignature does nothing while it is null, and
     * confirmOrder reads its hidden "validation_id" while validationRequired is true.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Comes from the first code response, or from the Authy method when several methods exist.
     * checkValidationStatus polls it, and confirmOrder sends it once validationRequired is false.
     */
    private var validationId: String? = null
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>

    /** True once no further approval step is needed, so confirmOrder sends the payment. */
    var proceeded = false

    /** Set after biometric (or PIN) succeeded while a code/push step is still open. */
    var isTwoFactorCompleted = false

    /** True while the payment waits for a Digipass push request from this device. */
    var validationRequired = true

    /**
     * Set twice: first from the local Authy setting and twoFactorType, then replaced by whether
     * any signature method is "Authy".
     */
    private var authyAllowed = true
    /**
     * True when any signature method passes AuthMethodHelper.isOtpOrAuthy; it decides whether
     * confirmOrder needs a typed code.
     */
    private var approveMethod = false
    /**
     * True when any method's easyLoginMethod is "Biometric"; it routes confirmOrder and
     * confirmSignature to the biometric prompt.
     */
    private var biometricAvailable = false
    /**
     * Becomes true only after submitApproval succeeds and is never reset in this class.
     */
    private var signatureConfirmed = false
    /**
     * Read by getUserSub and every biometric prompt, so those need onFirstAttach to have found
     * user credentials.
     */
    private lateinit var sub: String

    override fun onFirstAttach() {
        super.onFirstAttach()
        getUserInteractor.getUserCredentials()?.let { sub = it.sub }

        // Only a payment without a second factor can be confirmed at once; otherwise the button
        // waits for the signature methods or a push.
        view?.setConfirmButtonEnabled(commissions.twoFactorType == "None")
        view?.setLoading(false)
        view?.showAccount(account)
        // Templates missing from the local store are left out of the list.
        view?.showUtilityBills(
            commissions.commissions.mapNotNull { utilityTemplateInteractor.getUtilityTemplate(it.templateId) },
            account.currency
        )
        // The three sums are in the account currency. Bills of 10 + 0.5 commission and 20 + 1 give
        // 30, 1.5 and 31.5.
        view?.showTotals(
            commissions.commissions.sumOf { it.amount },
            commissions.commissions.sumOf { it.commission },
            commissions.commissions.sumOf { it.amount + it.commission },
            account.currency
        )

        if (commissions.twoFactorType == "None") {
            proceeded = true
            authyAllowed = false
            validationRequired = false
        } else {
            // Provisional: onSignatureMethodsReceived overwrites it from the methods alone,
            // ignoring the local setting.
            authyAllowed = localDataProvider.isAuthyEnabled() && commissions.twoFactorType == "Authy"
            resendBillingCode()
        }
    }

    fun getCommissionsResponse(): UtilityCommissionsResponse = commissions

    fun getCommissionByTemplateId(id: Int): UtilityCommissionModel? =
        commissions.commissions.firstOrNull { it.templateId == id }

    /**
     * Needs a session with a phone number; the !! throws when any link of the chain is null.
     */
    fun getUserPhoneNumber(): String = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    fun getRalriVelValue(): String = ralriVelRepository.getPassNumber()

    fun getUserSub(): String = sub

    fun isAuthyAllowed() = authyAllowed

    fun isTwilioDeviceRegistered() = twilioAuth.isDeviceRegistered()

    fun isSignatureConfirmed() = signatureConfirmed

    fun isBiometricAvailable() = biometricAvailable

    fun hasApproveMethodFlag() = approveMethod

    /**
     * Reports validationRequired, not whether approvalRequest has been set.
     */
    fun hasApprovalRequest() = validationRequired

    /**
     * The result comes only through the callback; nothing is stored here.
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    /** A push matches when its hidden "operation_id" is this payment's id. */
    fun matchesPaymentEvent(event: ApprovalRequestEvent): Boolean =
        event.approvalRequest.hiddenDetails?.get("operation_id") == commissions.paymentId

    /**
     * Keeps the push for confirmSignature and confirmOrder, and lets the user confirm now that it
     * has arrived.
     */
    fun onApprovalRequestReceived(approvalRequest: ApprovalRequest) {
        this.approvalRequest = approvalRequest
        view?.hideProgress()
        view?.setConfirmButtonEnabled(true)
    }

    fun updateConfirmEnabled() {
        // The button stays enabled only while the typed code is non-empty, so it turns on with the
        // first digit.
        view?.setConfirmButtonEnabled(!view?.getPinCode().isNullOrEmpty())
    }

    fun resendBillingCode() {
        addDisposable(
            sendBillingCodeInteractor.sendBillingCode(commissions.paymentId)
                .subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!) {
                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        // In the Authy case, before any validation id exists, the loading block is
                        // hidden and a null error body is dropped.
                        if (validationId == null && authyAllowed) {
                            view?.setLoading(false)
                            errorBody?.let { super.handleErrorBody(it) }
                        } else if (errorBody != null) {
                            // Only these limit errors hide the loading block; every non-null error
                            // body still reaches the base handling.
                            if ((authyAllowed && errorBody.code == "LimitExhausted") || errorBody.code == "ChallengeLimitExhausted") {
                                view?.setLoading(false)
                            }
                            super.handleErrorBody(errorBody)
                        }
                    }

                    override fun onData(data: SendCodeResponse) {
                        // Pairs the payment id with the returned validation id;
                        // onSignatureMethodsReceived reads only the validationId.
                        val sendCodeResponse = SendCodeResponse(commissions.paymentId, data.validationId)
                        addDisposable(
                            getValidationSignatureInfoInteractor.getSignatureInfo(commissions.paymentId)
                                .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                    override fun onData(data: List<ValidationSignatureInfoResponse>) {
                                        signatureInfoList = data
                                        onSignatureMethodsReceived(signatureInfoList, sendCodeResponse)
                                    }
                                })
                        )
                    }
                })
        )
    }

    private fun onSignatureMethodsReceived(
        methods: List<ValidationSignatureInfoResponse>,
        sendCodeResponse: SendCodeResponse
    ) {
        // No methods: nothing to approve, the payment can be confirmed at once.
        proceeded = methods.isEmpty()
        if (proceeded) {
            view?.setConfirmButtonEnabled(true)
            return
        }
        // These flags are recomputed on each response, so a resend can change the route
        // confirmOrder takes.
        approveMethod = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
        authyAllowed = methods.any { it.approveType == "Authy" }
        biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
        if (approveMethod) {
            AuthMethodHelper.dispatchAuthMethod(methods.first { AuthMethodHelper.isOtpOrAuthy(it.approveType) }.approveType, view)
        }
        // With a code or push step open, the loading block shows and confirm stays off; without
        // one, confirm is enabled at once.
        view?.setLoading(approveMethod)
        view?.setConfirmButtonEnabled(!approveMethod)
        // Ids of the first response are kept, so a resend keeps polling the same validation.
        if (validationId == null) {
            validationId = sendCodeResponse.validationId
            // Needs validationRequired to be false already, which among these paths only
            // confirmOrder's branch without approveMethod sets. With several methods, the Authy
            // method's own validation id replaces the code response's id.
            if (authyAllowed && !validationRequired && approveMethod) {
                if (methods.size > 1) {
                    validationId = methods.first { it.approveType == "Authy" }.validationId
                }
                checkValidationStatus()
                view?.showSuccess()
            }
        }
    }

    /** Polls while "pending"; "approved" enables confirm, any other status cancels. */
    fun checkValidationStatus() {
        // There is nothing to poll before a validation id exists.
        val id = validationId ?: return
        addDisposable(
            validationStatusInteractor.getStatus(id)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(data: ValidationStatusResponse) {
                        // Each "pending" answer starts the next request at once. Matching is
                        // exact, so "Approved" would fall into the cancel branch.
                        when (data.status) {
                            "approved" -> {
                                view?.hideProgress()
                                view?.setConfirmButtonEnabled(true)
                            }
                            "pending" -> checkValidationStatus()
                            else -> {
                                view?.setConfirmButtonEnabled(false)
                                view?.setProgressVisible(false)
                                view?.onCancel()
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let { view?.showError(it) }
                            }
                        }
                    }
                })
        )
    }

    /**
     * First pass walks the open approval steps (biometric prompt or PIN); once proceeded it pays
     * with the entered code and the validation id of the push request or of the code request.
     */
    fun confirmOrder() {
        if (!proceeded) {
            if (approveMethod) {
                // After validateBiometric succeeds, isTwoFactorCompleted is true, so this pass
                // skips the prompt and pays through the recursive call.
                if (biometricAvailable && !isTwoFactorCompleted) {
                    view?.showBiometricPrompt(sub)
                } else {
                    proceeded = true
                    // Recurses only once, because proceeded is now true.
                    confirmOrder()
                }
            } else if (biometricAvailable) {
                view?.showBiometricPrompt(sub)
            } else {
                // proceeded isn't changed here, so calling confirmOrder again repeats this prompt
                // unless proceeded was set in the meantime.
                view?.showPinCode()
            }
            return
        }

        // A null view or code sends an empty code.
        val code = view?.getPinCode() ?: ""
        if (approveMethod) {
            // Without Authy a code must be typed.
            if (!authyAllowed && code.isEmpty()) return
            view?.setConfirmButtonEnabled(false)
        } else {
            // Without a code step the push's validation id isn't used; the stored validationId is
            // sent instead.
            validationRequired = false
        }
        // With twoFactorType "None", onFirstAttach already set proceeded and cleared
        // validationRequired. With approveMethod false, this sends the view's code (or "") and,
        // since validationId is still null, an empty validation id.
        val validationIdToSend = if (validationRequired) {
            approvalRequest?.hiddenDetails?.get("validation_id")
        } else {
            validationId
        }
        addDisposable(
            confirmPaymentValidationInteractor
                .confirmPaymentValidation(commissions.paymentId, code, validationIdToSend.orEmpty())
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        // The result starts as "Pending". The initiator, with the template's trust
                        // flag, is attached only when a templateId was given.
                        view?.showApproveResult(
                            ApproveResultModel(
                                commissions.paymentId, "Pending", true, "",
                                initiator = templateId?.let { UtilityTemplateApproveInitiator(it, isTemplateTrusted) }
                            )
                        )
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        if (errorBody?.code == "InsufficientFund") {
                            // Insufficient funds become a failed result with payment id "-1"
                            // instead of the base error handling.
                            view?.showApproveResult(ApproveResultModel("-1", "error", false, ""))
                        } else {
                            super.onErrorResponse(errorBody)
                        }
                    }
                })
        )
    }

    fun confirmWithoutSignature() {
        // Approves the push without a signature: with biometrics available this opens the prompt,
        // otherwise it goes straight to confirmOrder.
        confirmSignature(null)
    }

    /**
     * Approves the received Digipass push request; then a signature goes to biometric validation,
     * biometric without a signature opens the prompt, otherwise the order is confirmed.
     */
    fun confirmSignature(signature: Signature?) {
        // Nothing happens, not even the loading indicator, until a push has been received.
        val request = approvalRequest ?: return
        view?.showLoading()
        addDisposable(
            updateRequestInteractor.submitApproval(true, request)
                .subscribe({
                    view?.hideLoading()
                    // Set before the branches, so isSignatureConfirmed stays true even if the
                    // later biometric step fails.
                    signatureConfirmed = true
                    if (signature != null && biometricAvailable) {
                        validateBiometric(signature)
                    } else if (signature == null && biometricAvailable) {
                        view?.showBiometricPrompt(sub)
                    } else {
                        confirmOrder()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }, {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    // A failed approval cancels the flow the same way a rejected poll does, with
                    // its own error text.
                    view?.setConfirmButtonEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { message -> view?.showError(message) }
                    view?.hideLoading()
                })
        )
    }

    /** Signs the payment id with the biometric key and approves the signature. */
    fun validateBiometric(signature: Signature?) {
        // A null signature sends no request and changes no state.
        if (signature == null) return
        // Signs the payment id through signOperation and sends it Base64-encoded under the
        // "Biometric" type.
        val signed = Base64.encodeToString(signature.signOperation(commissions.paymentId), Base64.DEFAULT)
        addDisposable(
            approveValidationSignatureInteractor
                .approveSignature(ApproveValidationSignatureRequest("Biometric", commissions.paymentId, signed))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        // With a code/push step still open the next pass skips the prompt.
                        proceeded = !approveMethod
                        // With approveMethod true this gives proceeded=false and
                        // isTwoFactorCompleted=true, so confirmOrder sets proceeded and pays on
                        // its second pass. With approveMethod false, proceeded is true and it pays
                        // at once.
                        isTwoFactorCompleted = approveMethod
                        confirmOrder()
                    }
                })
        )
    }
}
