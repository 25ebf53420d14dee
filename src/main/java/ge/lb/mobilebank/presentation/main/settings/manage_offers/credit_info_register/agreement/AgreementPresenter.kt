/*
 * Drives the credit-info registration agreement screen: it loads the agreement HTML, asks for a
 * second-factor challenge, lets the user pass it by code, push approval or biometric signature,
 * and then sends the completion request. onFirstAttach fetches the text and sets the starting
 * flags from twoFactorType. onResendClicked starts the challenge and hands the returned signature
 * methods to handleSignatureMethods, which stores paymentId and validationId and recomputes the
 * method flags. onConfirmClicked reads those flags to choose the next step, and once
 * twoFactorSkipped is true it submits completion, so it needs paymentId stored by the challenge
 * first. Push approval through requestRalriVelApproval and biometric signing through
 * validateBiometric both end by calling onConfirmClicked again.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement

import android.util.Base64
import android.util.Log
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import app.data.local.LocalDataProvider
import app.creditinfo.api.CompleteCreditInfoRegister
import app.creditinfo.api.CreditInfoRegistrationAgreement
import app.creditinfo.api.SendTwoFactorCreditInfoRegister
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.repository.RalriVelService
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.credit_info.CompleteCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.credit_info.SendTwoFactorCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature
import okhttp3.ResponseBody

class AgreementPresenter(
    private val agreementId: Int,
    private val twoFactorType: String,
    private val getCreditInfoRegisterAgreementInteractor: CreditInfoRegistrationAgreement,
    private val sendTwoFactorCreditInfoRegisterInteractor: SendTwoFactorCreditInfoRegister,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val completeCreditInfoRegisterInteractor: CompleteCreditInfoRegister,
    private val twilioAuth: TwilioAuth,
    private val localDataProvider: LocalDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<AgreementView>() {

    /**
     * Set only in the signature-info callback of onResendClicked; because it is lateinit, reading
     * it before that callback runs throws.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>

    /**
     * Filled from the stored user credentials in onFirstAttach and passed to showSubscription; it
     * stays unset if no credentials are returned.
     */
    lateinit var sub: String
    /**
     * Taken from the challenge response in handleSignatureMethods; onConfirmClicked asserts it
     * non-null when it submits completion.
     */
    private var paymentId: String? = null
    /**
     * Filled only while still null, so later resends keep the first challenge's id; for Authy push
     * it may be replaced by the Authy method's own validation id.
     */
    private var validationId: String? = null
    /**
     * When true, completion reads the validation id from the received approval request's hidden
     * details instead of validationId.
     */
    private var useApprovalRequest = true
    private var authyEnabled = true
    private var biometricAvailable = false
    private var hasApprovalMethod = false
    /**
     * The gate in onConfirmClicked: while false, confirm shows a second-factor step; once true,
     * confirm submits completion.
     */
    private var twoFactorSkipped = false
    private var approvalRequest: ApprovalRequest? = null
    private var signatureConfirmed = false
    /**
     * Set after a biometric approval when an approval method also exists, so the next confirm
     * marks the factor done and submits instead of showing the subscription again.
     */
    private var biometricOnly = false

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Confirm is enabled at once only when twoFactorType is "None"; for any other type it
        // waits for a code, an approval or the challenge result.
        view?.setConfirmEnabled(twoFactorType == "None")
        view?.setBiometricVisible(false)
        getUserInteractor.getUserCredentials()?.let { sub = it.sub }

        if (twoFactorType == "None") {
            twoFactorSkipped = true
            authyEnabled = false
            useApprovalRequest = false
        } else {
            // The locally stored Authy setting counts only when the requested type is exactly
            // "Authy"; for any other type authyEnabled ends up false even if the setting is on.
            authyEnabled = localDataProvider.isAuthyEnabled()
            if (twoFactorType != "Authy") authyEnabled = false
        }

        addDisposable(
            getCreditInfoRegisterAgreementInteractor.getRegistrationAgreement(agreementId)
                .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                    override fun onData(response: ResponseBody) {
                        // The body is read once here, because ResponseBody.string() consumes the
                        // stream.
                        var result = response.string()
                        view?.showLoading()
                        // Adjust the agreement HTML layout to fit a phone screen
                        result = result.replace("text-align: justify", "text-align: left", false)
                        result = result.replace("h1 mt-100", "h1 mt-20", false)
                        result = result.replace("margin-top: 20px;", "margin-top: 5px; line-height: 1.5;", false)
                        result = result.replace("width:6%;", "width:10%;", false)
                        result = result.replace("width:94%;", "width:90%;", false)
                        result = result.replace("padding: 20px 50px;", "padding: 5px 5px;", false)
                        result = result.replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify", false)
                        view?.hideLoading()
                        view?.showAgreementText(result)
                    }

                    // A failed load is only logged; the view is not told about it.
                    override fun onError(e: Throwable) {
                        Log.e("creditInfoAgreement", e.toString())
                    }
                })
        )
    }

    fun onResendClicked() {
        addDisposable(
            sendTwoFactorCreditInfoRegisterInteractor.sendTwoFactorRegister(SendTwoFactorCreditInfoRegisterModel(agreementId, paymentId))
                .subscribeWith(object : SecureBaseObserver<InitiateCreditInfoRegisterResponseModel>(view!!) {
                    // Without a validation id and with Authy enabled, every error hides the
                    // biometric option. Otherwise it is hidden for ChallengeLimitExhausted, or for
                    // LimitExhausted when Authy is enabled. The base handler still shows the error
                    // in both branches.
                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        if (validationId == null && isAuthyEnabled()) {
                            view?.setBiometricVisible(false)
                            errorBody?.let { super.handleErrorBody(it) }
                        } else errorBody?.let {
                            if (isAuthyEnabled() && it.code == "LimitExhausted" || it.code == "ChallengeLimitExhausted") {
                                view?.setBiometricVisible(false)
                            }
                            super.handleErrorBody(it)
                        }
                    }

                    override fun onData(response: InitiateCreditInfoRegisterResponseModel) {
                        AuthMethodHelper.dispatchAuthMethod(twoFactorType, view)
                        // Signature methods are fetched for this response's payment id, and they
                        // decide which factor the user must pass.
                        val sendCodeResponse = SendCodeResponse(response.sessionId, response.validationId)
                        addDisposable(
                            getValidationSignatureInfoInteractor.getSignatureInfo(sendCodeResponse.paymentId)
                                .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                    override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                        signatureInfoList = response
                                        handleSignatureMethods(signatureInfoList, sendCodeResponse)
                                    }
                                })
                        )
                    }
                })
        )
    }

    fun refreshConfirmEnabled() {
        // The entered code is compared with the empty string, so a null code also counts as
        // unequal and enables confirm.
        view?.let { it.setConfirmEnabled(it.getEnteredCode() != "") }
    }

    fun onApprovalRequestReceived(request: ApprovalRequest) {
        // Kept so that completion can read validation_id from its hidden details when
        // useApprovalRequest is true.
        this.approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    fun setUseApprovalRequest(useApprovalRequest: Boolean) {
        this.useApprovalRequest = useApprovalRequest
    }

    fun getPaymentId(): String? {
        return paymentId
    }

    fun getRalriVelId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun getUserPhoneNumber(): String {
        return runtimeProvider.getSession()?.userCredentials?.phoneNumber!!
    }

    fun getTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isBiometricAvailable(): Boolean {
        return biometricAvailable
    }

    fun isTwilioDeviceRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }

    fun setTwoFactorSkipped(twoFactorSkipped: Boolean) {
        this.twoFactorSkipped = twoFactorSkipped
    }

    fun setBiometricOnly(value: Boolean) {
        this.biometricOnly = value
    }

    fun isSignatureConfirmed(): Boolean {
        return signatureConfirmed
    }

    fun isAuthyEnabled(): Boolean {
        return authyEnabled
    }

    fun isUseApprovalRequest(): Boolean {
        return useApprovalRequest
    }

    fun hasApprovalMethod(): Boolean {
        return hasApprovalMethod
    }

    /**
     * Polls the push validation status. "approved" enables confirm; "pending" sends the same
     * request again at once; any other status cancels the flow and shows the rejection message.
     * Nothing happens while validationId is null.
     */
    fun checkValidationStatus() {
        validationId?.let {
            addDisposable(
                validationStatusInteractor.getStatus(it)
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        override fun onData(response: ValidationStatusResponse) {
                            when (response.status) {
                                "approved" -> {
                                    view?.hideProgress()
                                    view?.setConfirmEnabled(true)
                                }
                                // Still waiting for the push approval: ask again
                                "pending" -> checkValidationStatus()
                                else -> {
                                    view?.let {
                                        it.setConfirmEnabled(false)
                                        it.setProgressVisible(false)
                                        it.onCancel()
                                        it.getStringRes(R.string.push_validation_rejected_error)?.let(it::showError)
                                    }
                                }
                            }
                        }
                    })
            )
        }
    }

    fun onCancelClicked() {
        view?.close()
    }

    // Walks through the second-factor steps first; once they are skipped or done, completes the registration
    fun onConfirmClicked() {
        // Before the factor is done, the flags pick the step. With an approval method and either
        // no biometric or a finished biometric-only pass, the factor is marked done and the method
        // re-enters to submit; with an approval method and biometric available, it shows the
        // subscription. Without an approval method it shows the subscription if biometric is
        // available and the PIN code screen otherwise.
        if (!twoFactorSkipped) {
            if (hasApprovalMethod) {
                if (!biometricAvailable || biometricOnly) {
                    twoFactorSkipped = true
                    onConfirmClicked()
                } else view?.showSubscription(sub)
            } else if (biometricAvailable) view?.showSubscription(sub) else view?.showPinCode()
        } else {
            // The code is asserted non-null. With an approval method, an empty code stops here
            // unless Authy is enabled, because then push approval stands in for the code.
            val code = view?.getEnteredCode()!!
            if (hasApprovalMethod) {
                if (!isAuthyEnabled() && code.isEmpty()) return
                view?.setConfirmEnabled(false)
            } else {
                // Without an approval method, completion always uses the stored validationId.
                useApprovalRequest = false
            }
            // For example, useApprovalRequest true with a received request whose hidden details
            // hold validation_id sends that id; if no request arrived, the id is null and an empty
            // string is sent.
            val validationId: String? = if (useApprovalRequest) {
                approvalRequest?.hiddenDetails?.get("validation_id")
            } else this.validationId
            addDisposable(
                completeCreditInfoRegisterInteractor.complete(
                    CompleteCreditInfoRegisterModel(
                        paymentId!!,
                        code,
                        agreementId,
                        validationId.orEmpty()
                    )
                ).subscribeWith(object : ResponseObserver(view!!) {
                    // Success and failure both end the flow through showResult; only the result
                    // key differs.
                    override fun onSuccessResponse() {
                        view?.showResult(ApproveResultModel("0", "credit_info_register_success", false, ""))
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        view?.showResult(ApproveResultModel("0", "credit_info_register_fail", false, ""))
                    }
                })
            )
        }
    }

    /**
     * Approves the stored push request and does nothing if none was received; the signature is
     * passed through to onRalriVelConfirmed, and failures go to onRalriVelError.
     */
    fun requestRalriVelApproval(signature: Signature? = null) {
        approvalRequest?.let {
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(true, it)
                .doOnComplete {
                    this.onRalriVelConfirmed(signature)
                }
                .doOnError(this::onRalriVelError)
                .subscribe({}, {})
        }
    }

    /**
     * Routes after a push approval. A signature with biometric available goes to
     * validateBiometric, no signature with biometric available shows the subscription, and with
     * biometric unavailable confirm runs again.
     */
    private fun onRalriVelConfirmed(signature: Signature?) {
        view?.hideLoading()
        signatureConfirmed = true
        if (signature != null && biometricAvailable) {
            validateBiometric(signature)
        } else if (signature == null && biometricAvailable){
            view?.showSubscription(sub)
        } else {
            onConfirmClicked()
        }
        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            // Signs paymentId with the given Signature, and the Base64 text of the result is sent
            // as the biometric approval.
            val signOperation = paymentId?.let { signature.signOperation(it) }
            val biometricSignature = Base64.encodeToString(signOperation, Base64.DEFAULT)

            addDisposable(
                approveValidationSignatureInteractor.approveSignature( ApproveValidationSignatureRequest("Biometric", paymentId ?: "", biometricSignature) )
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            super.onErrorResponse(errorBody)
                        }

                        override fun onSuccessResponse() {
                            // With no approval method, the factor is now done and confirm submits.
                            // With one, biometricOnly makes the next confirm mark it done, so both
                            // paths reach completion.
                            twoFactorSkipped = !hasApprovalMethod
                            biometricOnly = hasApprovalMethod
                            onConfirmClicked()
                        }
                    })
            )
        }
    }



    /**
     * Any failure of the push approval disables confirm, cancels the flow and shows the approval
     * error.
     */
    private fun onRalriVelError(e: Throwable) {
        Log.d("DIGITAL PASS REQUEST", e.toString())
        view?.let {
            it.setConfirmEnabled(false)
            it.setProgressVisible(false)
            it.onCancel()
            it.getStringRes(R.string.tvilio_approve_error)?.let(it::showError)
        }
        view?.hideLoading()
    }

    fun handleSignatureMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        // An empty method list means no factor is needed: confirm is enabled, and paymentId is
        // filled only if still null.
        twoFactorSkipped = methods.isEmpty()
        if (!twoFactorSkipped) {
            // Recomputed from each method list, so authyEnabled now reflects only the listed
            // methods and overrides the value set in onFirstAttach.
            hasApprovalMethod = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyEnabled = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            // With an approval method, the biometric option is shown and confirm waits for a code
            // or approval; without one, confirm is enabled at once.
            view?.setBiometricVisible(hasApprovalMethod)
            view?.setConfirmEnabled(!hasApprovalMethod)

            // Ids are taken only from the first challenge that reaches this point; later resends
            // keep them.
            if (this.validationId == null) {
                this.validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Authy push flow: wait for the approval of the Authy validation
                if (isAuthyEnabled() && !useApprovalRequest && hasApprovalMethod) {
                    // With more than one method, polling follows the Authy method's own validation
                    // id instead of the challenge's.
                    if (methods.size > 1){
                        this.validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    }
                    checkValidationStatus()
                    view?.showWaitingForApproval()
                }
            }
        } else {
            if (paymentId == null) paymentId = sendTwoFactorResponse.paymentId
            view?.setConfirmEnabled(true)
        }
    }
}
