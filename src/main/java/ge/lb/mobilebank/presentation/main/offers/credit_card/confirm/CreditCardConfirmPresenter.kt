/*
 * Confirms a new credit card application, or a refinance, for one operation id. On attach it shows
 * the request, branch, card image, amount and effective rates. resendCode then runs the security
 * check and looks up the signature methods, and handleSignatureMethods sets the flags that route
 * confirmation through push approval, biometric signing, status polling or PIN entry. The view
 * calls back into approveWithSignature, validateBiometricSignature and proceedConfirmation as each
 * step finishes, and proceedConfirmation finally sends the entered code with a validation id.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import android.util.Base64
import android.util.Log
import app.credit.NewCreditCardConfirmUseCase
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
import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfrimRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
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

class CreditCardConfirmPresenter(
    private val cardConfirmUseCase: NewCreditCardConfirmUseCase,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val twilioAuth: TwilioAuth,
    private val validationStatusUseCase: ValidationStatusUseCase,
    private val ralriVelService: RalriVelService,
    private val twilioApprovalUseCase: TwilioApprovalUseCase,
    private val validationSignatureInfoUseCase: ValidationSignatureInfoUseCase,
    private val credentialsInteractor: GetUserCredentialsInteractor,
    private val approveSignatureUseCase: ApproveValidationSignatureUseCase,
    private val registerRequest: NewCreditCardRegisterRequest,
    private val branche: NewCreditCardSelectBrancheModel,
    private val isRefinance: Boolean
) : BasePresenter<ConfirmCreditCardView>() {

    lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * Set by showApprovalRequest; approveWithSignature does nothing while it is null, and in
     * approval flow its hidden details supply the validation id.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Recorded by handleSignatureMethods and used as the polling key and, outside approval flow,
     * as the confirmation's validation id.
     */
    private var validationId: String? = null
    /**
     * isEventForOperation rejects every event until this is set.
     */
    private var paymentId: String? = null
    private var sub: String? = null
    /**
     * True once no further signature step is needed; proceedConfirmation checks it before sending
     * the code.
     */
    private var methodsVerified = false
    /**
     * Set after a biometric signature in approve mode, so the next pass skips the biometric
     * prompt.
     */
    private var fallbackDone = false
    private var approveMethod = false
    private var biometricAvailable = false
    private var biometricSigned = false
    /**
     * Starts true and is cleared when the security check names another factor;
     * handleSignatureMethods recomputes it from the method list.
     */
    private var authyMethod = true
    /**
     * True means the validation id comes from the push approval request rather than from
     * validationId.
     */
    private var approvalFlow = true
    private var agreementDownloaded = false
    private var limitAgreementDownloaded = false

    override fun onFirstAttach() {
        view?.setButtonEnabled(false)
        view?.setApproveMethodsVisible(false)
        // sub stays null when no credentials are stored, and the biometric prompts read it with
        // !!.
        credentialsInteractor.getUserCredentials()?.let { sub = it.sub }
        view?.showRegisterRequest(registerRequest)
        view?.showBranchSelection(branche)
        branche.iconBase64?.let { view?.showCardImage(it) }
        registerRequest.amount?.let { view?.showAmount(it) }
        // operationId is required here and in every later request; if it is null, the !! throws.
        cardConfirmUseCase.loadEffectiveRates(registerRequest.operationId!!)
            .subscribeWith(object : SecureBaseObserver<EffectiveRatesModel>(view!!) {
                override fun onData(data: EffectiveRatesModel) {
                    view?.showEffectiveRates(data)
                }
            }).also { addDisposable(it) }
    }

    fun isRegistrationFlow() = !isRefinance

    fun isAgreementDownloaded() = agreementDownloaded

    fun isLimitAgreementDownloaded() = limitAgreementDownloaded

    /** Asks for the agreement download first; confirmation starts only after it. */
    fun askAgreementDownload() {
        view?.showAgreementDownloadDialog()
    }

    fun downloadAgreement() {
        // The flag is set as soon as the download is requested.
        agreementDownloaded = true
        view?.downloadAgreement(registerRequest.operationId!!)
    }

    fun downloadLimitAgreement() {
        limitAgreementDownloaded = true
        view?.downloadLimitAgreement(registerRequest.operationId!!)
    }

    fun updateConfirmButton() {
        // Enabled for any code other than the empty string.
        view?.setButtonEnabled(view?.getEnteredCode() != "")
    }

    /**
     * Throws when there is no session or no phone number.
     */
    fun getUserPhoneNumber(): String = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    fun getDigipassData(): String = ralriVelService.getPassNumber()

    fun getPaymentId() = paymentId

    fun getSub() = sub

    fun hasAuthyMethod() = authyMethod

    fun hasApproveMethod() = approveMethod

    fun hasRegisteredDevice() = twilioAuth.isDeviceRegistered()

    fun isBiometricSigned() = biometricSigned

    fun isBiometricAvailable() = biometricAvailable

    fun isApprovalFlow() = approvalFlow

    fun setApprovalFlow(approvalFlow: Boolean) {
        this.approvalFlow = approvalFlow
    }

    fun setMethodsVerified(methodsVerified: Boolean) {
        this.methodsVerified = methodsVerified
    }

    fun setFallbackDone(fallbackDone: Boolean) {
        this.fallbackDone = fallbackDone
    }

    fun requestTotp(totpCallback: TOTPCallback) {
        twilioAuth.getTOTP(totpCallback)
    }

    fun isEventForOperation(event: ApprovalRequestEvent): Boolean {
        // Events that arrive before handleSignatureMethods records a payment id are ignored.
        if (paymentId == null) return false
        // Matches only when the request's hidden operation_id equals this application's operation
        // id.
        return event.approvalRequest.hiddenDetails?.get("operation_id").equals(registerRequest.operationId)
    }

    fun showApprovalRequest(request: ApprovalRequest) {
        // The request is stored for approveWithSignature, and the button is enabled so the user
        // can approve.
        approvalRequest = request
        view?.hideProgress()
        view?.setButtonEnabled(true)
    }

    fun approveOperation() = approveWithSignature(null)

    fun approveWithSignature(signature: Signature?) {
        // Without a received approval request, the call does nothing.
        approvalRequest?.let {
            view?.showLoading()
            // Accepts the pending push request; what follows depends on whether a signature was
            // passed and whether biometrics are offered.
            twilioApprovalUseCase.submitApproval(true, it)
                .doOnComplete {
                    view?.hideLoading()
                    biometricSigned = true
                    // If a signature was passed and biometrics are offered, the signature is sent.
                    // If no signature was passed but biometrics are offered, the user is prompted
                    // with sub so the view can call back with a signature. If biometrics are not
                    // offered, control goes straight to proceedConfirmation.
                    if (signature != null && biometricAvailable) validateBiometricSignature(signature)
                    else if (signature == null && biometricAvailable) view?.showBiometricPrompt(sub!!)
                    else proceedConfirmation()
                }
                .doOnError { e ->
                    Log.d("DIGITAL PASS REQUEST", e.toString())
                    // A failed approval disables confirmation, cancels in the view and shows the
                    // approval error.
                    view?.setButtonEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
                    view?.hideLoading()
                }.subscribe()
        }
    }

    fun validateBiometricSignature(signature: Signature?) {
        signature?.let {
            // The payment id is signed and Base64 encoded, so paymentId must already be recorded
            // by handleSignatureMethods.
            val biometricSignature = Base64.encodeToString(it.signOperation(paymentId!!), Base64.DEFAULT)
            approveSignatureUseCase.approveSignature(
                ApproveValidationSignatureRequest("Biometric", paymentId ?: "", biometricSignature)
            ).subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // In approve mode this leaves methodsVerified false and sets fallbackDone
                    // true, so proceedConfirmation's next pass skips the biometric prompt, sets
                    // methodsVerified and confirms; otherwise confirmation runs directly.
                    methodsVerified = !approveMethod
                    fallbackDone = approveMethod
                    proceedConfirmation()
                }
            }).also { addDisposable(it) }
        }
    }

    /** Sends the security check; its ids drive the signature-method lookup. */
    fun resendCode() {
        cardConfirmUseCase.loadSecurityCheck(registerRequest.operationId!!)
            .subscribeWith(object : SecureBaseObserver<LbSecutiryCheckModel>(view!!) {
                override fun onData(data: LbSecutiryCheckModel) {
                    // A factor other than "Authy" clears authyMethod; handleSignatureMethods can
                    // set it again.
                    if (data.twoFactorType != "Authy") authyMethod = false
                    AuthMethodHelper.dispatchAuthMethod(data.twoFactorType, view)
                    // A security check without a validation id yields an empty string, which
                    // handleSignatureMethods then stores as validationId.
                    val sendCodeResponse = SendCodeResponse(registerRequest.operationId!!, data.validationId ?: "")
                    // The method list is handled by SignatureInfoCallback, which receives this
                    // presenter and sendCodeResponse.
                    validationSignatureInfoUseCase.getSignatureInfo(sendCodeResponse.paymentId)
                        .subscribeWith(SignatureInfoCallback(this@CreditCardConfirmPresenter, sendCodeResponse, view!!))
                        .also { addDisposable(it) }
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    // While there is no validation id and authyMethod is still set, the approve
                    // methods are hidden and the default handling runs for a non-null body.
                    if (validationId == null && authyMethod) {
                        view?.setApproveMethodsVisible(false)
                        errorBody?.let { super.handleErrorBody(it) }
                    } else {
                        errorBody?.let {
                            // This evaluates as (authyMethod and LimitExhausted) or
                            // ChallengeLimitExhausted, so ChallengeLimitExhausted hides the
                            // methods for any factor.
                            if (authyMethod && it.code == "LimitExhausted" || it.code == "ChallengeLimitExhausted") {
                                view?.setApproveMethodsVisible(false)
                            }
                            super.handleErrorBody(it)
                        }
                    }
                }
            }).also { addDisposable(it) }
    }

    fun handleSignatureMethods(methods: List<ValidationSignatureInfoResponse>, sendCodeResponse: SendCodeResponse) {
        // An empty list means there is no signature step: the button is enabled and nothing else
        // changes.
        methodsVerified = methods.isEmpty()
        if (!methodsVerified) {
            approveMethod = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            authyMethod = methods.any { it.approveType == "Authy" }
            // The approve methods are shown, and the button held off, only when an OTP or Authy
            // method exists.
            view?.setApproveMethodsVisible(approveMethod)
            view?.setButtonEnabled(!approveMethod)
            // Only the first non-empty answer records the ids; later calls just refresh the flags.
            if (validationId == null) {
                validationId = sendCodeResponse.validationId
                paymentId = sendCodeResponse.paymentId
                // Authy outside approval flow starts status polling at once and tells the user
                // that a request was sent.
                if (authyMethod && !approvalFlow && approveMethod) {
                    if (methods.size > 1) {
                        // With several methods, the Authy method's own validation id replaces the
                        // one from the security check; authyMethod guarantees the filter finds
                        // one.
                        validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    }
                    checkValidationStatus()
                    view?.showRequestSentMessage()
                }
            }
        } else {
            view?.setButtonEnabled(true)
        }
    }

    /** Polls again on each "pending" answer until the status is "approved" or anything else. */
    fun checkValidationStatus() {
        // No validation id means no polling.
        validationId?.let {
            validationStatusUseCase.getStatus(it)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(data: ValidationStatusResponse) {
                        when (data.status) {
                            "approved" -> {
                                // An approved status makes the entered code confirmable.
                                view?.hideProgress()
                                view?.setButtonEnabled(true)
                            }
                            "pending" -> checkValidationStatus()
                            else -> {
                                // Any status other than approved or pending cancels in the view
                                // and shows the rejection error.
                                view?.setButtonEnabled(false)
                                view?.setProgressVisible(false)
                                view?.onCancel()
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let { view?.showError(it) }
                            }
                        }
                    }
                }).also { addDisposable(it) }
        }
    }

    /**
     * Two passes: until methodsVerified is set it routes to biometrics or PIN entry; then it reads
     * the code and confirms the card.
     */
    fun proceedConfirmation() {
        if (!methodsVerified) {
            if (approveMethod) {
                // This is the first biometric step in approve mode; after fallbackDone, or when
                // biometrics are not offered, the method re-enters as verified.
                if (biometricAvailable && !fallbackDone) {
                    view?.showBiometricPrompt(sub!!)
                } else {
                    methodsVerified = true
                    proceedConfirmation()
                }
            } else if (biometricAvailable) {
                // Without approve methods, biometrics replace PIN entry when they are offered.
                view?.showBiometricPrompt(sub!!)
            } else {
                view?.showPinCode()
            }
            return
        }
        // Throws if the view is detached or returns no code.
        val code = view?.getEnteredCode()!!
        if (approveMethod) {
            // An OTP needs a typed code, so an empty one stops here; Authy may confirm with an
            // empty code.
            if (!authyMethod && code.isEmpty()) return
            view?.setButtonEnabled(false)
        } else {
            // Without approve methods, the confirmation uses validationId rather than the push
            // request's id.
            approvalFlow = false
        }
        // Example: in approval flow with a hidden validation_id of v1, v1 is sent; otherwise the
        // stored validationId is sent, and it may be null or empty.
        val valId = if (approvalFlow) approvalRequest?.hiddenDetails?.get("validation_id") else validationId
        cardConfirmUseCase.confirmNewCreditCard(NewCreditCardConfrimRequest(registerRequest.operationId, code, valId))
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.getStringRes(R.string.When_the_card_will_ready_you_get_information_via_SMS)
                        ?.let { view?.showSuccessResult(it) }
                }

                override fun onErrorResponse(errorBody: ErrorBody?) {
                    // Only an invalid OTP keeps the user here, showing the server's first message;
                    // every other failure, including a null body, shows the disbursement failure.
                    if (errorBody?.code == "OtpInvalid") {
                        view?.showError(errorBody.errors[0])
                    } else {
                        view?.showDisburseFailedResult()
                    }
                }
            }).also { addDisposable(it) }
    }
}
