/*
 * Runs the confirmation screen of a micro business loan request. It shows the loan summary from
 * the request model, leads the user through two-factor or biometric approval, and then submits the
 * request. Flags set in onFirstAttach and handleSignatureMethods decide what each press of confirm
 * does in onConfirmClicked: show a biometric prompt, show a PIN entry, or submit. Biometric
 * approval runs through confirmBiometric, then onBiometricConfirmed, then validateBiometric, which
 * signs paymentId and calls onConfirmClicked again. Each Rx subscription is registered with
 * addDisposable so the base presenter owns its lifetime.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.loan.MbLoanLbSecurityCheckUseCase
import app.loan.MbLoanRequestUseCase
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
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.toMBLoanRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models.RegionBranch
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models.RevenueHolder
import java.security.Signature

/**
 * microBusinessLoan is changed in place: twoFactorType on resend, and validationId and
 * twoFactorCode just before submission, so the submitted request carries them.
 */
class MicroLoanApprovalPresenter constructor(
    internal val microBusinessLoan: MBLoanRequestModel,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val checkCLBSecurityOTP: MbLoanLbSecurityCheckUseCase,
    private val mbLoanRequest: MbLoanRequestUseCase,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    internal val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<ConfirmView>() {

    /**
     * Set only through setApprovalRequest. confirmBiometric does nothing while it is null, and its
     * hiddenDetails supply the validation id when otpRequired is true.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Filled once by handleSignatureMethods while still null, so later calls keep the first id
     * unless the Authy branch replaces it.
     */
    internal var validationId: String? = null
    /**
     * Set together with validationId. isOperationEvent returns false while it is null, and
     * validateBiometric signs it.
     */
    private var paymentId: String? = null
    internal var validationMethods: List<ValidationSignatureInfoResponse>? = null
    /**
     * When true, the next onConfirmClicked submits the request instead of starting an approval
     * step.
     */
    private var codeSubmitted = false
    private var biometricAttempted = false
    private var biometricConfirmed = false
    private var approvalRequired = false
    private var biometricAvailable = false
    /**
     * Assigned in onFirstAttach only when credentials are returned. showBiometricPrompt reads it,
     * and reading a lateinit before assignment throws.
     */
    lateinit var sub: String
    /**
     * Both flags start true and are narrowed in onFirstAttach and handleSignatureMethods.
     */
    private var authyEnabled = true
    private var otpRequired = true

    /**
     * Approves the pending request with a positive answer. Completion goes to onBiometricConfirmed
     * and failures go to onBiometricError. The empty subscribe handlers leave all follow-up to
     * those callbacks.
     */
    fun confirmBiometric(signature: Signature? = null) {
        approvalRequest?.let {
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(true, it)
                .doOnComplete { onBiometricConfirmed(signature) }
                .doOnError { onBiometricError(it) }
                .subscribe({}, {})
        }
    }

    private fun showEnsurerDetails() {
        // Joins first and last name with one space and shows the phone as text.
        view?.showNotice(
            microBusinessLoan.ensurerFirstName + " " + microBusinessLoan.ensurerLastName,
            microBusinessLoan.ensurerPhone.toString())
    }

    private fun showBranchDetails() {
        // Region and branch must both be set, or the !! operators throw.
        val branchInfo = listOf(RegionBranch(microBusinessLoan.region!!, microBusinessLoan.branch!!))
        view?.showDialog(microBusinessLoan.region!!, microBusinessLoan.branch!!)
    }

    /**
     * Turns liability ids into display names by looking each id up in configModel. If an id has no
     * match, the !! throws.
     */
    private fun mapLiability(liability: MBLoanLiabilityDTO) = ConfirmLiabilityWrapper(
        liability.amount,
        microBusinessLoan.configModel.currencies.find { liability.currencyId == it.id }?.name!!,
        microBusinessLoan.configModel.loanTypes.find { liability.loanTypeId == it.id }?.name!!,
        microBusinessLoan.configModel.financialInstitutes.find { liability.financialInstituteId == it.id }?.name!!)

    private fun showLiabilities(isAny: Boolean) {
        if (isAny) {
            val wrappers = microBusinessLoan.liabilities.map { mapLiability(it) }.toMutableList()
            view?.showLiabilities(wrappers)
        }
    }

    private fun showLoanDetails() {
        view?.showLoanSummary(microBusinessLoan.loanAmount, microBusinessLoan.loanDuration, microBusinessLoan.paymentDay)
    }

    private fun showRevenues() {
        // Income groups are joined in a fixed order: agro/business, paychecks, other, then
        // self-employed.
        val revenues = ArrayList<MBLoanRevenueModel>()
        revenues.addAll(microBusinessLoan.businessAgroIncomes)
        revenues.addAll(microBusinessLoan.paychecks)
        revenues.addAll(microBusinessLoan.otherIncomes)
        revenues.addAll(microBusinessLoan.selfEmployedIncomes)
        revenues.map { RevenueHolder(it) }.toMutableList()

        view?.showRevenues(revenues)
    }

    /**
     * Reads the approval methods the server allows. An empty list means nothing needs approving,
     * so codeSubmitted becomes true and confirm is enabled at once.
     */
    fun handleSignatureMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        codeSubmitted = methods.isEmpty()
        if (codeSubmitted.not()) {
            // Whether approval is required is decided by AuthMethodHelper from each approveType.
            // Authy and biometric availability come from exact string matches.
            approvalRequired = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyEnabled = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            if (approvalRequired) {
                AuthMethodHelper.dispatchAuthMethod(
                    microBusinessLoan.twoFactorType,
                    view
                )
            }

            // While approval is required, loading is shown and confirm stays disabled until
            // setApprovalRequest or a status check enables it.
            view?.setLoading(approvalRequired)
            view?.setNextEnabled(approvalRequired.not())

            if (this.validationId == null) {
                this.validationId = sendTwoFactorResponse.validationId
                this.paymentId = sendTwoFactorResponse.paymentId
                // This path applies when Authy is on, OTP is not required, and approval is
                // required. The server status is polled and the screen finished.
                if (isAuthyEnabled() && !otpRequired && approvalRequired) {
                    if (methods.size > 1) {
                        // The filter cannot be empty, because authyEnabled was just set from this
                        // same list. For example, with [OTP, Authy] the second entry's
                        // validationId is used.
                        val authyMethod = methods.filter { it.approveType == "Authy" }
                        validationId = authyMethod[0].validationId
                    }
                    checkValidationStatus()
                    view?.finishScreen()
                }
            }
        } else {
            view?.setNextEnabled(true)
        }
    }

    /**
     * Polls the validation status. "approved" enables confirm, and "pending" makes a new request
     * straight away. Any other status cancels and shows the rejection message. The !! means a view
     * must be attached.
     */
    fun checkValidationStatus() {
        validationId?.let {
            validationStatusInteractor.getStatus(it)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(response: ValidationStatusResponse) {
                        if (response.status == "approved") {
                            view?.hideProgress()
                            view?.setNextEnabled(true)
                        } else if (response.status == "pending") {
                            checkValidationStatus()
                        } else {
                            view?.setNextEnabled(false)
                            view?.setProgressVisible(false)
                            view?.onCancel()
                            view?.getStringRes(R.string.push_validation_rejected_error)
                                ?.let { view?.showError(it) }
                        }
                    }

                }).also { addDisposable(it) }
        }
    }

    /**
     * Resets the screen to a cancelled state, with confirm disabled and progress hidden, then
     * shows the approval error.
     */
    private fun onBiometricError(throwable: Throwable) {
        Log.d("DIGITAL PASS REQUEST", throwable.toString())
        view?.setNextEnabled(false)
        view?.setProgressVisible(false)
        view?.onCancel()

        view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
        view?.hideLoading()
    }

    /**
     * With a signature and biometrics available, it goes straight to server validation. Without a
     * signature it asks for one through the prompt. If biometrics are unavailable, it falls back
     * to the normal confirm flow.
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
     * getIban holds the entered code, and onConfirmClicked reads it as the OTP. Confirm is enabled
     * once it is not an empty string.
     */
    fun updateConfirmEnabled() {
        view?.setNextEnabled(view?.getIban() != "")
    }

    // EVENTS

    override fun onFirstAttach() {
        // A two-factor type of "None" needs no approval. Confirm is enabled at once, and
        // codeSubmitted is set so the first press submits.
        view?.setNextEnabled(microBusinessLoan.twoFactorType == "None")
        view?.setLoading(false)

        getUserInteractor.getUserCredentials()?.let { sub = it.sub }

        if (microBusinessLoan.liabilities.isNotEmpty()) {
            view?.showSuccess(true)
        } else {
            view?.showSuccess(false)
        }

        if (microBusinessLoan.twoFactorType == "None") {
            codeSubmitted = true
            view?.setNextEnabled(true)
            authyEnabled = false
            otpRequired = false
        } else {
            // Authy is used only if it is available on this device and the request asks for
            // "Authy".
            authyEnabled = localDataProvider.isAuthyAvailable()
            if (microBusinessLoan.twoFactorType != "Authy") {
                authyEnabled = false
            }
        }

        showLoanDetails()
        showRevenues()
        showEnsurerDetails()
        showLiabilities(microBusinessLoan.liabilities.isNotEmpty())
        showBranchDetails()
    }

    fun getRalriVelId() = ralriVelRepository.getPassNumber()

    fun getPaymentId() = paymentId

    /**
     * Throws if there is no session, no credentials or no phone number.
     */
    fun getUserPhoneNumber(): String =
        runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    fun setCodeSubmitted(submitted: Boolean) {
        this.codeSubmitted = submitted
    }

    fun setBiometricAttempted(biometricAttempted: Boolean) {
        this.biometricAttempted = biometricAttempted
    }

    /**
     * Receiving the approval request ends the wait: progress is hidden and confirm is enabled.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request
        view?.hideProgress()
        view?.setNextEnabled(true)
    }

    fun isAuthyEnabled() = authyEnabled

    fun isBiometricAvailable() = biometricAvailable

    fun isBiometricConfirmed() = biometricConfirmed

    fun isApprovalRequired() = approvalRequired

    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()

    /**
     * Matches an incoming approval event to this loan by comparing its hidden "operation_id" with
     * operationId as text. Missing details give false.
     */
    fun isOperationEvent(event: ApprovalRequestEvent): Boolean {
        if (this.paymentId == null) {
            return false
        }

        val details = event.approvalRequest.hiddenDetails

        return details?.get("operation_id").equals(microBusinessLoan.operationId.toString())
    }

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isOtpRequired() = otpRequired

    fun onResendClicked() {
        // operationId must be non-null. It restarts the security check, which returns a fresh
        // two-factor type and ids.
        checkCLBSecurityOTP(microBusinessLoan.operationId!!)
            .subscribeWith(object : SecureBaseObserver<LoanRequestLBSecurityResponseModel>(view!!) {
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    // On the first Authy attempt, before any validationId exists, loading is
                    // cleared and the error is passed on to the base handler.
                    if (validationId == null && isAuthyEnabled()) {
                        view?.setLoading(false)
                        errorBody?.let { super.handleErrorBody(it) }
                    } else {
                        // limit exceeded for otp verification
                        errorBody?.let {
                            // Because && binds tighter than ||, loading is cleared for
                            // "LimitExhausted" only when Authy is on, and for
                            // "ChallengeLimitExhausted" in every case.
                            if (isAuthyEnabled() && it.code == "LimitExhausted"
                                || it.code == "ChallengeLimitExhausted"
                            ) {
                                view?.setLoading(false)
                            }
                            super.handleErrorBody(it)
                        }
                    }
                }

                override fun onData(response: LoanRequestLBSecurityResponseModel) {
                    microBusinessLoan.twoFactorType = response.twoFactorType

                    // Packs the new session and validation ids into a SendCodeResponse so
                    // SignatureInfoCallback can use them. Its paymentId is used to fetch the
                    // signature info.
                    val fakeTwoFactorResponse = SendCodeResponse(
                        response.sessionId,
                        response.validationId,
                    )

                    val signatureInfoObserver = getValidationSignatureInfoInteractor.getSignatureInfo(
                        fakeTwoFactorResponse.paymentId
                    )
                        .subscribeWith(
                            SignatureInfoCallback(
                                this@MicroLoanApprovalPresenter,
                                fakeTwoFactorResponse,
                                view!!
                            )
                        )
                    addDisposable(signatureInfoObserver)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Acts as a small state machine. Example: approval required, biometrics available, not yet
     * attempted → the prompt is shown. Once attempted, codeSubmitted becomes true and the call
     * repeats into the submit branch.
     */
    fun onConfirmClicked() {
        if (!codeSubmitted) {
            if (approvalRequired) {
                if (biometricAvailable && !biometricAttempted) {
                    view?.showBiometricPrompt(sub)
                } else {
                    codeSubmitted = true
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
            // getIban must not be null here. Its text is used as the OTP.
            val otp = view?.getIban()!!

            if (approvalRequired) {
                // With approval, submission goes on only if Authy is on or a code was typed.
                // Otherwise it returns silently and leaves confirm unchanged.
                if (authyEnabled || !otp.isEmpty()) {
                    view?.setNextEnabled(false)
                } else {
                    return
                }
            } else {
                // Without approval no OTP is needed, so the stored validationId is used below.
                otpRequired = false
            }

            // With OTP required, the id comes from the approval request's hidden "validation_id",
            // and it is null if no request has arrived yet.
            val validationId = if (otpRequired) {
                approvalRequest?.hiddenDetails?.get("validation_id")
            } else {
                this.validationId
            }

            microBusinessLoan.validationId = validationId
            microBusinessLoan.twoFactorCode = otp

            val request = toMBLoanRequest(microBusinessLoan)

            mbLoanRequest
                .submitMbLoanRequest(request)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)

                        // "OtpInvalid" shows the first error text and keeps the user on the screen
                        // to retry. Any other error shows the failure result.
                        if (errorBody?.code == "OtpInvalid") {
                            view?.showError(errorBody.errors[0])
                        } else {
                            view?.showApproveResult(
                                ApproveResultModel(
                                    microBusinessLoan.operationId.toString(),
                                    "mb_loan_request_fail",
                                    false,
                                    microBusinessLoan.twoFactorType
                                )
                            )
                        }
                    }

                    override fun onSuccessResponse() {
                        view?.showApproveResult(
                            ApproveResultModel(
                                microBusinessLoan.operationId.toString(),
                                "mb_loan_request_success",
                                false,
                                microBusinessLoan.twoFactorType
                            )
                        )
                    }
                })
                .also { addDisposable(it) }
        }
    }

    fun setOtpRequired(otpRequired: Boolean) {
        this.otpRequired = otpRequired
    }

    /**
     * Signs paymentId with the biometric-unlocked signature and sends it Base64-encoded. If
     * paymentId is null, an empty byte array is encoded and an empty id is sent.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val biometricSignature =
                Base64.encodeToString(paymentId?.let { signature.signOperation(it) } ?: ByteArray(0), Base64.DEFAULT)

            approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest(
                    "Biometric",
                    paymentId ?: "",
                    biometricSignature
                )
            ).subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // If approval is required, codeSubmitted is false and biometricAttempted is
                    // true, so the repeated onConfirmClicked skips the prompt and submits.
                    // Otherwise codeSubmitted is true and it submits directly.
                    setCodeSubmitted(!isApprovalRequired())
                    setBiometricAttempted(isApprovalRequired())
                    onConfirmClicked()
                }

                override fun onErrorResponse(errorBody: ErrorBody?) {
                    super.onErrorResponse(errorBody)
                }
            }).also { addDisposable(it) }
        }
    }

}
