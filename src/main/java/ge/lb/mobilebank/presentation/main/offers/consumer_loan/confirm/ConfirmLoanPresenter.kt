/*
 * Presenter for the consumer loan confirmation screen: it renders the loan parameters, revenues
 * and liabilities held in the injected LoanRequestModel, runs the approval step, then submits the
 * loan. requestSecurityOtp fetches the two-factor type and validation ids, then requests signature
 * info, which is handed to a SignatureInfoObserver together with this presenter; onMethodsLoaded
 * turns the method list into flags. Push approval (setApprovalRequest then approveRequest),
 * biometric signing (validateBiometric) and PIN or code entry all end in onConfirmClicked. That
 * method submits only once methodsMissing is true. These mutable flags are the shared state, and
 * onFirstAttach must run first so that sub is set before any biometric prompt.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.loan.LbSecurityCheckUseCase
import app.loan.SubmitConsumerLoanUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.repository.RalriVelService
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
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
import ge.lb.mobilebank.presentation.helper.toConsumerLoanRequest
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.LiabilityItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.ParameterItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.RevenueItem

import java.security.Signature

class ConfirmLoanPresenter(
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val consumerLoan: LoanRequestModel,
    private val checkCLBSecurityOTP: LbSecurityCheckUseCase,
    private val consumerLoanRequest: SubmitConsumerLoanUseCase,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
) : BasePresenter<ConfirmLoanView>() {

    private var validationId: String? = null
    private var paymentId: String? = null
    internal var signatureMethods: List<ValidationSignatureInfoResponse>? = null
    /**
     * False means onConfirmClicked still routes to an approval step; true means it reads the code
     * and submits.
     */
    private var methodsMissing = false
    /**
     * Starts from local settings, then onMethodsLoaded overwrites it with whether any method is
     * "Authy", and requestSecurityOtp clears it for any non-Authy type.
     */
    private var twoFactorEnabled = true
    /**
     * Chooses which id is submitted: true takes "validation_id" from the push request's hidden
     * details, false takes the stored validationId.
     */
    private var sendValidationId = true
    /**
     * Once true, onConfirmClicked skips the biometric prompt for an approve method.
     */
    private var totpVerified = false
    private var hasApproveMethod = false
    private var biometricAvailable = false
    /**
     * Set only after a push approval completes; exposed through isSignatureResolved.
     */
    private var signatureResolved = false

    private var approvalRequest: ApprovalRequest? = null

    fun updateConfirmEnabled() {
        // The confirm button is enabled only when the code field read through getIban is
        // non-empty.
        view?.setButtonEnabled(view?.getIban() != "")
    }

    override fun onFirstAttach() {
        view?.setButtonEnabled(false)
        view?.setLoading(false)
        // Leaves sub unset when there are no credentials, and any later showBiometricPrompt(sub)
        // then throws because sub is lateinit.
        getUserInteractor.getUserCredentials()?.also {
            sub = it.sub
        }
        twoFactorEnabled = localDataProvider.isTwoFactorEnabled()

        // The progress indicator is shown only when there are liabilities to render.
        if (consumerLoan.liabilities.size > 0) {
            view?.showProgress(true)
        } else {
            view?.showProgress(false)
        }


        showLoanSummary()
        showRevenues()
        showLiabilities(consumerLoan.liabilities.size > 0)
    }

    /**
     * Does nothing until setApprovalRequest has stored a push request. On completion it branches:
     * a signature with biometrics goes to validateBiometric, biometrics without a signature shows
     * the prompt, and otherwise it goes to onConfirmClicked. The work lives in doOnComplete and
     * doOnError, so subscribe gets empty handlers.
     */
    fun approveRequest(signature: Signature? = null) {
        approvalRequest?.also {
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(true, it)
                .doOnComplete {
                    view?.hideLoading()
                    signatureResolved = true
                    when {
                        signature != null && isBiometricAvailable() -> validateBiometric(signature)
                        signature == null && isBiometricAvailable() -> view?.showBiometricPrompt(sub)
                        else -> onConfirmClicked()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }.doOnError { e ->
                    Log.d("DIGITAL PASS REQUEST", e.toString())
                    // A failed push approval disables confirm, hides progress, cancels the flow
                    // and shows the approval error string.
                    view?.setButtonEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.apply {
                        view?.getStringRes(R.string.tvilio_approve_error)?.also {
                            view?.showError(it)
                        }
                    }
                    view?.hideLoading()
                }
                .subscribe({}, {})
        }
    }

    /**
     * Signs paymentId with the biometric Signature, Base64-encodes the result and sends it as a
     * "Biometric" approval. paymentId!! throws if onMethodsLoaded has not stored it yet.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val encodedSignResponse = signature.signOperation(paymentId!!)

            val biometricSignature = Base64.encodeToString(encodedSignResponse, Base64.DEFAULT)

            approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest("Biometric", paymentId
                ?: "", biometricSignature)).subscribeWith(
                object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        // With an approve method this sets totpVerified, so onConfirmClicked skips
                        // the prompt, flips methodsMissing and submits. Without one,
                        // methodsMissing becomes true and it submits directly.
                        methodsMissing = !isApproveMethodAvailable()
                        totpVerified = isApproveMethodAvailable()
                        onConfirmClicked()
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }
                }
            ).apply {
                addDisposable(this)
            }
        }
    }

    lateinit var sub: String

    fun getTotp(totpCallBack: TOTPCallback) {
        // The TOTP value is delivered asynchronously to the given callback by the Twilio SDK.
        twilioAuth.getTOTP(totpCallBack)
    }
    fun getValidationId(): String? {
        return validationId
    }

    fun getPhoneNumber(): String {
        // Throws NullPointerException if the session, its credentials or the phone number is null.
        return runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!
    }

    fun onMethodsLoaded(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        // An empty list marks methods as missing, so the else branch enables confirm and a click
        // submits straight away.
        methodsMissing = methods.isEmpty()

        if (!methodsMissing) {
            hasApproveMethod = methods.any {
                AuthMethodHelper.isOtpOrAuthy(it.approveType)
            }
            biometricAvailable = methods.any {
                it.easyLoginMethod == "Biometric"
            }
            twoFactorEnabled = methods.any { it.approveType == "Authy" }
            view?.apply {
                // With an OTP or Authy method, loading is shown and confirm stays disabled until
                // status polling or the push request enables it.
                setLoading(hasApproveMethod)
                setButtonEnabled(hasApproveMethod.not())
            }
            when {
                // Ids are captured only on the first load, and later calls keep them.
                validationId == null -> {
                    validationId = sendTwoFactorResponse.validationId
                    paymentId = sendTwoFactorResponse.paymentId
                    // Because twoFactorEnabled is true only when some method is "Authy", the
                    // filter below is never empty. For example, methods [Otp, Authy] have size 2,
                    // so validationId is replaced by the Authy entry's id before polling.
                    if (isTwoFactorEnabled() && !shouldSendValidationId() && hasApproveMethod) {
                        if (methods.size > 1) {
                            validationId = methods.filter {
                                it.approveType == "Authy"
                            }.get(0).validationId
                        }
                        checkValidationStatus()
                        view?.finishScreen()
                    }
                }
            }
        } else {
            view?.setButtonEnabled(true)
        }
    }

    /**
     * No-op while validationId is null. "approved" enables confirm, "pending" polls again at once
     * with no delay and adds one disposable per round, and any other status cancels with the
     * rejection message.
     */
    fun checkValidationStatus() {
        validationId?.also {
            validationStatusInteractor.getStatus(it).subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                override fun onData(response: ValidationStatusResponse) {
                    when (response.status) {
                        "approved" -> {
                            view?.hideProgress()
                            view?.setButtonEnabled(true)
                        }

                        "pending" -> {
                            checkValidationStatus()
                        }

                        else -> {
                            view?.apply {
                                setButtonEnabled(false)
                                setProgressVisible(false)
                                onCancel()
                                view?.getStringRes(R.string.push_validation_rejected_error)
                                    ?.also {
                                        view?.showError(it)
                                    }
                            }
                        }
                    }
                }
            }).apply {
                addDisposable(this)
            }
        }
    }

    /**
     * Works in two phases. While methodsMissing is false it only routes to the biometric prompt,
     * the PIN screen, or, for an approve method that is already verified, a recursive call with
     * methodsMissing set true. The second phase builds and submits the request.
     */
    fun onConfirmClicked() {
        var code: String
        var valId: String?

        if (methodsMissing.not()) {
            when {
                isApproveMethodAvailable() -> {
                    if (isBiometricAvailable() && !totpVerified) {
                        view?.showBiometricPrompt(sub)
                        return
                    }
                    // Checks are done: go on with the submission path
                    methodsMissing = true
                    onConfirmClicked()
                    return
                }
                isBiometricAvailable() -> {
                    view?.showBiometricPrompt(sub)
                    return
                }
                else -> {
                    view?.showPinCode()
                    return
                }
            }
        }

        // view!! throws if no view is attached.
        code = view?.getIban()!!

        if (isApproveMethodAvailable()) {
            // A non-Authy approve method needs a typed code, so an empty code returns silently,
            // while Authy may submit with an empty code. The button is then disabled to block a
            // second submit.
            if (isTwoFactorEnabled().not() && code.isEmpty()) return
            view?.setButtonEnabled(false)
        } else {
            // With no approve method the stored validationId is always used.
            sendValidationId = false
        }

        // Example: after push approval sendValidationId is still true, so valId comes from
        // hiddenDetails["validation_id"]. After setSendValidationId(false) it is the id captured
        // in onMethodsLoaded.
        valId = when {
            shouldSendValidationId() -> approvalRequest?.hiddenDetails?.get("validation_id")
            else -> validationId
        }

        // Mutates the shared loan model, which getConsumerLoan also returns.
        consumerLoan.validationId = valId
        consumerLoan.twoFactorCode = code

        consumerLoanRequest(toConsumerLoanRequest(consumerLoan)).subscribeWith(
            object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // Success reports a fixed code "100" and the "consumer_loan_request_success"
                    // key with the two-factor type.
                    view?.showApproveResult(
                        ApproveResultModel(
                            "100",
                            "consumer_loan_request_success",
                            false,
                            consumerLoan.twoFactorType
                        )
                    )
                }
            }
        ).apply {
            addDisposable(this)
        }
    }

    private fun showLiabilities(hasLiabilities: Boolean) {
        if (hasLiabilities) {
            val sum = consumerLoan.liabilities.map {
                buildLiabilityModel(it)
            }.toMutableList()

            // Amounts are summed as doubles; for example, 1200.0 and 300.5 give 1500.5.
            var totalAmount = .0
            consumerLoan.liabilities.forEach {
                totalAmount += it.amount
            }
            view?.showLiabilities(sum, totalAmount)
        }
    }

    /**
     * Maps currency, loan type and institute ids to display names from the config. Each !! throws
     * NullPointerException if an id has no match.
     */
    private fun buildLiabilityModel(liabilityDTO: MBLoanLiabilityDTO): LiabilityItem {

        val currency = consumerLoan.configModel.currencies.firstOrNull {
            liabilityDTO.currencyId == it.id
        }?.name!!

        val loanTypeName = consumerLoan.configModel.loanTypes.firstOrNull {
            liabilityDTO.loanTypeId == it.id
        }?.name!!

        val instituteName = consumerLoan.configModel.financialInstitutes.firstOrNull {
            liabilityDTO.financialInstituteId == it.id
        }?.name!!

        return LiabilityItem(liabilityDTO.amount, currency, loanTypeName, instituteName)

    }

    fun onPlaceholderChecked() {
        // Liabilities are cleared in both branches. With no placeholder liabilities the
        // confirmation screen opens, otherwise the request screen opens.
        val placeholderPresent = consumerLoan.placeHolderLiabilities.any()

        if (placeholderPresent.not()) {
            consumerLoan.liabilities.clear()
            view?.showLoanConfirmation(consumerLoan)
        } else {
            consumerLoan.liabilities.clear()
            view?.showLoanRequest(consumerLoan)
        }
    }

    fun requestSecurityOtp() {
        // Requires consumerLoan.operationId to be non-null, or !! throws.
        checkCLBSecurityOTP(consumerLoan.operationId!!)
            .subscribeWith(
                object : SecureBaseObserver<LoanRequestLBSecurityResponseModel>(view!!) {
                    override fun onData(response: LoanRequestLBSecurityResponseModel) {
                        // Stores the returned two-factor type on the loan and shows it to the
                        // user. It then wraps the response's session and validation ids in a
                        // SendCodeResponse and requests signature info for its paymentId.
                        consumerLoan.twoFactorType = response.twoFactorType
                        if (response.twoFactorType != "Authy") {
                            twoFactorEnabled = false
                        }
                        view?.showErrorMessage(consumerLoan.twoFactorType ?: "")
                        val sendCodeResponse = SendCodeResponse(
                            response.sessionId, response.validationId
                        )
                        getValidationSignatureInfoInteractor.getSignatureInfo(sendCodeResponse.paymentId).subscribeWith(
                            SignatureInfoObserver(this@ConfirmLoanPresenter,
                                sendCodeResponse,
                                view!!)
                        ).apply {
                            addDisposable(this)
                        }
                    }

                    // A null errorBody is ignored in both branches, so loading stays as it is.
                    override fun handleErrorBody(errorBody: ErrorBody?) {

                        // On the first request under Authy (no validationId yet), loading stops
                        // before the error is shown.
                        if (validationId == null && isTwoFactorEnabled()) {
                            view?.setLoading(false)
                            if (errorBody != null) {
                                super.handleErrorBody(errorBody)
                            }
                        } else {
                            if (errorBody != null) {

                                // && binds tighter than ||. LimitExhausted stops loading only
                                // under Authy, and ChallengeLimitExhausted stops it under any
                                // type.
                                if ((isTwoFactorEnabled()
                                        && errorBody.code == "LimitExhausted") || errorBody.code == "ChallengeLimitExhausted"
                                ) {
                                    view?.setLoading(false)
                                }
                                super.handleErrorBody(errorBody)
                            }
                        }
                    }
                }
            )
            .apply {
                addDisposable(this)
            }
    }


    private fun showRevenues() {
        // The five income lists are concatenated in a fixed order, and that order is the display
        // order.
        val revenues = ArrayList<RevenueModel>()

        revenues.addAll(consumerLoan.salaries)
        revenues.addAll(consumerLoan.leases)
        revenues.addAll(consumerLoan.tutors)
        revenues.addAll(consumerLoan.remittances)
        revenues.addAll(consumerLoan.otherIncomes)

        // Each revenue row resolves its labels from configModel. The total sums getRevenueAmount
        // over the same list.
        val sum = revenues.map { RevenueItem(it, consumerLoan.configModel) }.toMutableList()

        var totalAmount = .0
        revenues.forEach {
            totalAmount += it.getRevenueAmount()
        }
        view?.showRevenues(sum, totalAmount)
    }

    private fun showLoanSummary() {
        // A single parameter row; the contact name is first and last name joined by a space.
        val parameters = mutableListOf(
            ParameterItem(
                consumerLoan.loanAmount,
                consumerLoan.loanDuration,
                consumerLoan.paymentDay,
                "${consumerLoan.contactPersonName} ${consumerLoan.contactPersonLastName}",
                consumerLoan.contactPersonPhoneNumber.toString()
            )
        )
        view?.showLoanParameters(parameters)
    }

    fun getPaymentId(): String? {
        return paymentId
    }

    fun getRalriVelId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun isSignatureResolved(): Boolean {
        return signatureResolved
    }

    fun isBiometricAvailable(): Boolean {
        return biometricAvailable
    }

    fun isTwoFactorEnabled(): Boolean {
        return twoFactorEnabled
    }

    fun setTotpVerified(totpVerified: Boolean) {
        this.totpVerified = totpVerified
    }

    fun setMethodsMissing(methodsMissing: Boolean) {
        this.methodsMissing = methodsMissing
    }

    fun setSendValidationId(sendValidationId: Boolean) {
        this.sendValidationId = sendValidationId
    }

    fun isApproveMethodAvailable(): Boolean {
        return hasApproveMethod
    }

    fun getConsumerLoan(): LoanRequestModel {
        return consumerLoan
    }

    /**
     * Storing the push request enables the approveRequest path and lets the user confirm at once.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request
        view?.hideProgress()
        view?.setButtonEnabled(true)
    }

    fun isDeviceRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }

    /**
     * Returns false until onMethodsLoaded has stored paymentId. After that it compares the push
     * request's hidden "operation_id" with operationId as a string; for example, "42" matches
     * operationId 42.
     */
    fun isOperationMatch(approvalEvent: ApprovalRequestEvent): Boolean {
        paymentId?.also {
            return approvalEvent.approvalRequest.hiddenDetails?.get("operation_id")
                .equals(consumerLoan.operationId.toString())
        }
        return false
    }

    /**
     * Defaults to true until onConfirmClicked or setSendValidationId clears it.
     */
    fun shouldSendValidationId(): Boolean {
        return sendValidationId
    }
}
