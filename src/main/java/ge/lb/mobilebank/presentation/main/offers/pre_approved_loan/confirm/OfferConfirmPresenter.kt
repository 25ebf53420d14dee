/*
 * Drives the confirmation screen for a registered loan offer. It shows the offer, fetches the
 * signature methods allowed for the validation, and picks a biometric signature, a typed code, an
 * Authy push approval or a PIN step before sending the disburse request. The SMS request in
 * onResendClicked feeds getSignatureInfo, and that result feeds handleSignatureMethods, which sets
 * the hasTwoFactorMethod, authyAvailable and biometricAvailable flags that onConfirmClicked reads
 * later. validationId and paymentId are taken from the first SMS response and reused by
 * checkValidationStatus, validateBiometric and the disburse call. onConfirmClicked calls itself
 * again after the biometric step until methodsEmpty is true, and only then disburses.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.loan.DisburseLoanOfferUseCase
import app.loan.LoanOfferSmsUseCase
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
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.loan.LoanOfferDisburseRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature

class OfferConfirmPresenter constructor(
    private val offer: LoanOfferRegisterResponse,
    private val offerRequest: LoanOfferRegisterRequest,
    private val paymentDay: String,
    private val iBan: String,
    private val loanDue: String,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val disburseLoanOfferInteractor: DisburseLoanOfferUseCase,
    private val sendLoanOfferSMSInteractor: LoanOfferSmsUseCase,
    private val localDataProvider: LocalDataProvider,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
) : BasePresenter<OfferConfirmView>() {

    /**
     * Set by the view through setInputValid and read only by validateInputs.
     */
    private var inputValid: Boolean = false
    /**
     * Becomes true only after submitApproval completes.
     */
    private var confirmed: Boolean = false
    private var codeValid: Boolean = false
    private var hasTwoFactorMethod: Boolean = false
    private var biometricAvailable: Boolean = false
    /**
     * Filled by setApprovalRequest; submitApproval does nothing while it is null, and in token
     * flow its hiddenDetails "validation_id" is the id sent with the disbursal.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * paymentId and validationId are assigned only while validationId is still null, so later
     * resends keep the ids from the first response.
     */
    private var paymentId: String? = null
    private var validationId: String? = null
    /**
     * Must be assigned before any showSub call, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var sub: String
    /**
     * True means no signature step is pending, so onConfirmClicked goes straight to disbursal.
     */
    private var methodsEmpty: Boolean = false
    private var biometricPassed: Boolean = false
    /**
     * Chooses the validation id source in onConfirmClicked; it becomes false there when no
     * two-factor method exists.
     */
    private var tokenFlow: Boolean = true
    /**
     * Starts from the locally stored setting and is replaced by handleSignatureMethods whenever
     * the method list is non-empty.
     */
    private var authyAvailable: Boolean = true
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>

    /**
     * Confirm stays disabled and resend stays hidden until handleSignatureMethods decides what the
     * offer needs.
     */
    override fun onFirstAttach() {
        view?.setConfirmEnabled(false)
        view?.setResendVisible(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        view?.showOffer(offer, offerRequest, paymentDay, iBan, loanDue)
        authyAvailable = localDataProvider.isAuthyEnabled()
    }

    fun showRequestId() {
        view?.showRequestId(offer.requestId)
    }

    /**
     * Approves the stored request and then routes on the inputs: with a signature and biometrics
     * it goes to validateBiometric, with biometrics but no signature it shows the sub prompt,
     * otherwise it calls onConfirmClicked. All handling happens in the doOn hooks, so subscribe
     * gets empty handlers.
     */
    fun submitApproval(signature: Signature? = null) {
        if (approvalRequest == null)
            return
        view?.showLoading()
        updateRequestInteractor.submitApproval(true, approvalRequest!!)
            .doOnComplete {
                view?.hideLoading()
                confirmed = true
                if (signature != null && biometricAvailable)
                    validateBiometric(signature)
                else if (signature == null && biometricAvailable)
                    view?.showSub(sub)
                else onConfirmClicked()
                Log.d("DIGITAL PASS REQUEST", "Confirmed")
            }
            .doOnError{
                Log.d("DIGITAL PASS REQUEST", "${it}")
                view?.setConfirmEnabled(false)
                view?.setProgressVisible(false)
                view?.onCancel()
                view?.getStringRes(R.string.tvilio_approve_error)
                    ?.let { error ->
                        view?.showError(error)
                    }
                view?.hideLoading()
            }.subscribe({}, {})
    }

    fun getRalriVelId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun getPaymentId(): String? {
        return paymentId
    }

    /**
     * Requires a session with a phone number; the !! throws NullPointerException otherwise.
     */
    fun getPhoneNumber(): String {
        return runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!
    }

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isTokenFlow(): Boolean {
        return tokenFlow
    }

    fun isBiometricAvailable(): Boolean {
        return biometricAvailable
    }

    fun hasRegisteredDevice(): Boolean {
        return twilioAuth.isDeviceRegistered
    }

    fun isConfirmed(): Boolean {
        return confirmed
    }

    fun isAuthyAvailable(): Boolean {
        return authyAvailable
    }

    fun isTwoFactorMethod(): Boolean {
        return hasTwoFactorMethod
    }

    /**
     * Input is checked before the code, so only the first failing check is shown.
     */
    fun validateInputs(): Boolean {
        if (!inputValid) {
            view?.showInvalidInput()
            return false
        }

        if (!codeValid) {
            view?.showCodeError()
            return false
        }
        return true
    }

    /**
     * Requests the SMS for this offer, then looks up the signature methods by the response's
     * paymentId and passes both to handleSignatureMethods.
     */
    fun onResendClicked() {
        sendLoanOfferSMSInteractor.sendLoanOfferSms(LoanOfferSMSRequest(offer.requestId))
            .subscribeWith(object : SecureBaseObserver<LoanOfferSMSResponse>(view!!) {
                override fun onData(response: LoanOfferSMSResponse) {
                    val sendResponse =
                        SendCodeResponse(response.requestId, response.validationId)
                    getValidationSignatureInfoInteractor.getSignatureInfo(sendResponse.paymentId)
                        .subscribeWith(
                            object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(
                                view!!
                            ) {
                                override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                    signatureInfoList = response
                                    handleSignatureMethods(
                                        signatureInfoList,
                                        sendResponse
                                    )
                                }
                            }
                        ).also { addDisposable(it) }
                }

                // Before any validationId exists, with Authy available, resend is hidden and the
                // body is forwarded. Otherwise "ChallengeLimitExhausted" always hides resend and
                // "LimitExhausted" hides it only with Authy. For example, with validationId set,
                // Authy off and "LimitExhausted", resend stays visible. A null body is ignored.
                override fun handleErrorBody(body: ErrorBody?) {
                    if (validationId == null && isAuthyAvailable()) {
                        view?.setResendVisible(false)
                        body?.let { super.handleErrorBody(it) }
                        return
                    } else {
                        body?.let {
                            if (isAuthyAvailable() && (body.code == "LimitExhausted" || body.code == "ChallengeLimitExhausted")
                                || body.code == "ChallengeLimitExhausted"
                            )
                                view?.setResendVisible(false)
                            super.handleErrorBody(it)
                        }
                    }
                }
            }).also { addDisposable(it) }

    }

    fun updateConfirmButton() {
        view?.setConfirmEnabled(view?.getCode() != "")
    }

    /**
     * Resolves pending signature steps first. With a two-factor method and biometrics not yet
     * passed, it shows the sub prompt. Otherwise it marks methodsEmpty and calls itself again,
     * which falls through to disbursal. Without a two-factor method it shows the sub prompt or the
     * PIN screen. For example, with two-factor and biometricPassed true, the second call sends the
     * typed code.
     */
    fun onConfirmClicked() {
        if (!methodsEmpty) {
            if (hasTwoFactorMethod) {
                if (biometricAvailable && !biometricPassed) {
                    view?.showSub(sub)
                    return
                } else {
                    methodsEmpty = true
                    onConfirmClicked()
                    return
                }
            } else {
                if (biometricAvailable)
                    view?.showSub(sub)
                else
                    view?.showPinCode()
                return
            }
        }
        // Needs an attached view; the !! throws otherwise.
        val code = view?.getCode()!!
        if (hasTwoFactorMethod) {
            // An empty code stops here only when Authy is unavailable; with Authy, an empty code
            // may be sent.
            if (!isAuthyAvailable() && code.isEmpty()) {
                return
            }
            view?.setConfirmEnabled(false)
        } else
            tokenFlow = false

        disburseLoanOfferInteractor(
            LoanOfferDisburseRequest(
                offer.requestId,
                code,
                if (tokenFlow) approvalRequest?.hiddenDetails?.get("validation_id") else validationId
            )
        )
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.showResult(
                        ApproveResultModel(
                            offer.requestId,
                            "loan_offer_order_request_success",
                            true,
                            offer.twoFactorType,
                        )
                    )
                }

                // An "OtpInvalid" error with messages keeps the user on the screen with the first
                // message; every other error shows the failed result.
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    if (errorBody?.code == "OtpInvalid" && errorBody.errors.isNotEmpty())
                        view?.showOtpError(errorBody.errors[0])
                    else
                        view?.showResult(
                            ApproveResultModel(
                                offer.requestId,
                                "loan_offer_order_request_fail",
                                false,
                                offer.twoFactorType
                            )
                        )
                }
            }).also { addDisposable(it) }
    }

    fun onLoanInfoClicked() {
        view?.showLoanInfo(offer.requestId)
    }

    fun setInputValid(valid: Boolean) {
        inputValid = valid
    }

    /**
     * Receiving an approval request ends the waiting progress and allows confirming.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    fun setBiometricPassed(passed: Boolean) {
        biometricPassed = passed
    }

    fun setCodeValid(valid: Boolean) {
        codeValid = valid
    }

    fun setMethodsEmpty(empty: Boolean) {
        methodsEmpty = empty
    }

    fun setTokenFlow(enabled: Boolean) {
        tokenFlow = enabled
    }

    /**
     * Signs paymentId, Base64-encodes it and submits it as a "Biometric" approval. On success with
     * a two-factor method, biometricPassed becomes true and methodsEmpty false, so
     * onConfirmClicked takes its methodsEmpty branch and disburses. Without a two-factor method,
     * methodsEmpty becomes true and the next call disburses directly.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val currentTransaction = paymentId
            val encoded = Base64.encodeToString(currentTransaction?.let { signature.signOperation(it) }, Base64.DEFAULT)
            approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest(
                    "Biometric",
                    paymentId ?: "",
                    signature = encoded
                )
            )
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }

                    override fun onSuccessResponse() {
                        setMethodsEmpty(!isTwoFactorMethod())
                        setBiometricPassed(isTwoFactorMethod())
                        onConfirmClicked()
                    }
                }).also { addDisposable(it) }
        }

    }

    /**
     * An empty list enables confirm at once, since nothing is left to sign. Otherwise the first
     * OTP or Authy method is dispatched to the view, and resend is shown and confirm disabled only
     * when such a method exists.
     */
    fun handleSignatureMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        methodsEmpty = methods.isEmpty()
        if (!methodsEmpty) {
            hasTwoFactorMethod = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyAvailable = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            if (hasTwoFactorMethod) {
               val filteredMethod = methods.filter {
                     AuthMethodHelper.isOtpOrAuthy(it.approveType) }
                AuthMethodHelper.dispatchAuthMethod(
                    filteredMethod[0].approveType,
                    view
                )
            }
            view?.setResendVisible(hasTwoFactorMethod)
            view?.setConfirmEnabled(!hasTwoFactorMethod)
            // Runs only for the first response, so ids stay stable across resends.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // In Authy, non-token flow with a list of more than one method, validationId is
                // taken from the first Authy entry. For example, [Otp, Authy] gives the Authy
                // entry's id. Polling then starts and the prompt is shown.
                if (isAuthyAvailable() && !tokenFlow && (hasTwoFactorMethod)) {
                        val filteredMethod = methods.filter {
                            it.approveType== "Authy" }
                        if(methods.size>1)
                          validationId = filteredMethod[0].validationId
                        checkValidationStatus()
                        view?.showAuthyPrompt()
                }
            }
        } else
            view?.setConfirmEnabled(true)
    }

    /**
     * Polls the validation until it leaves "pending": each pending answer issues another request
     * at once. "approved" enables confirm, and any other status cancels and shows the rejection
     * error. Does nothing while validationId is null.
     */
    fun checkValidationStatus() {
        validationId?.let {
            validationStatusInteractor.getStatus(validationId ?: "")
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(response: ValidationStatusResponse) {
                        when (response.status) {
                            "approved" -> {
                                view?.hideProgress()
                                view?.setConfirmEnabled(true)
                            }
                            "pending" -> {
                                checkValidationStatus()
                            }
                            else -> {
                                view?.setConfirmEnabled(false)
                                view?.setProgressVisible(false)
                                view?.onCancel()
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let { error -> view?.showError(error) }
                            }
                        }
                    }
                }).also { addDisposable(it) }
        }
    }

}
