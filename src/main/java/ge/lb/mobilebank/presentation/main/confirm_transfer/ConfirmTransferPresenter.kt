/*
 * Drives a transfer confirmation screen for three kinds of prepared transfer: internal, external
 * and in-budget. On first attach it shows the sender and receiver accounts and decides whether a
 * second factor is needed. When one is, requestTwoFactorCode asks the server for a code and then
 * fetches the validation methods, which ValidationMethodsObserver passes to onValidationMethods to
 * set the approvalTypeMatched, authyRequired and biometricAvailable flags. A push approval
 * (onApprovalRequested, then submitApproval), a biometric signature (validateBiometric) or a typed
 * code then leads into continueConfirmation, which fills in the transfer model and sends it. The
 * view flips the same boolean fields through setters, so the branch continueConfirmation takes
 * depends on which of these callbacks already ran.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer

import android.annotation.SuppressLint
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import app.data.local.LocalDataProvider
import app.account.usecase.GetAccountsByIbanUseCase
import app.account.usecase.GetRemoteAccountsUseCase
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.feature.base.BasePresenter
import app.repository.RalriVelService
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import transfer.usecase.ConfirmTransferUseCase
import transfer.usecase.CountriesUseCase
import transfer.usecase.SendTwoFactorCodeUseCase
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transfer.ExternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.isOtpOrAuthy
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.CountryNameComparator
import java.security.Signature
import retrofit2.HttpException

/**
 * One presenter serves one transfer. The transferResponseModel passed in is changed in place
 * before sending (twoFactorCode, validationId, issuer country), so the object the view displayed
 * is the object that gets confirmed.
 */
@SuppressLint("CheckResult")
class ConfirmTransferPresenter(
    private val transferResponseModel: TransferResponseModel,
    private val type: String,
    private val fromTemplate: Boolean,
    private val template: TemplateModel?,
    private val confirmTransferInteractor: ConfirmTransferUseCase,
    private val sendTwoFactorCodeInteractor: SendTwoFactorCodeUseCase,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val getCountriesInteractor: CountriesUseCase,
    private val ralriVelUpdateRequestInteractor : TwilioApprovalUseCase,
    private val twilioAuth : TwilioAuth,
    private val ralriVelRepository : RalriVelService,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val localDataProvider : LocalDataProvider,
    private val getRemoteAccountsInteractor : GetRemoteAccountsUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor : GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
) : BasePresenter<ConfirmTransferView>() {

    /**
     * Read only by continueConfirmation. When an OTP/Authy method applies and biometrics are
     * available, true means the biometric step is done and sending may proceed.
     */
    private var awaitingBiometric = false
    /**
     * True when any validation method passes isOtpOrAuthy. It decides whether the method inputs
     * show and whether a typed code is checked before sending.
     */
    private var approvalTypeMatched = false

    /**
     * True when any validation method has easyLoginMethod "Biometric". It routes the flow through
     * the view's confirmWithSub prompt.
     */
    private var biometricAvailable = false

    /**
     * Assigned only when credentials are present. Any read before assignment, such as the
     * confirmWithSub calls, throws UninitializedPropertyAccessException.
     */
    lateinit var sub : String

    /**
     * The push approval handed in by onApprovalRequested. While it is null, submitApproval does
     * nothing. When useApprovalRequest is true, its hidden "validation_id" becomes the
     * validationId that is sent.
     */
    private var approvalRequest : ApprovalRequest? = null
    /**
     * Taken from the transfer model at attach, or else from the send-code response in
     * onValidationMethods. checkValidationStatus does nothing while this is null.
     */
    private var validationId : String? = null
    /**
     * Used to match incoming approval events and as the payload signed in validateBiometric.
     */
    private var paymentId : String? = null

    private var validationMethods : List<ValidationSignatureInfoResponse>? = null

    /**
     * False makes continueConfirmation show a prompt first. True makes it build and send the
     * confirmation.
     */
    private var verificationStarted = false
    /**
     * Set only after submitApproval completes, and exposed through getConfirmed.
     */
    private var approvalReceived = false
    /**
     * Starts from the local setting, is cleared when the transfer's twoFactorType is not "Authy",
     * and is recomputed from the methods list in onValidationMethods.
     */
    private var authyRequired = true
    /**
     * Cleared when the transfer's twoFactorType is "None", or when no OTP/Authy method applied at
     * sending time. It picks the validationId source in continueConfirmation.
     */
    private var useApprovalRequest = true

    /**
     * Filled by loadCountries. continueConfirmation turns the typed country name into a code by
     * searching this list.
     */
    private val countries = ArrayList<CountryModel>()

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Inputs stay off until the branches below decide whether a second factor is needed.
        view?.setConfirmEnabled(false)
        view?.setMethodsVisible(false)

        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }

        authyRequired = localDataProvider.isAuthyEnabled()

        view?.showTransferType(type)

        // These defaults remain only if the model is none of the three handled types.
        var senderIban = ""
        var senderCurrency = "GEL"

        when(transferResponseModel){
            is InternalTransferResponseModel -> {
                senderIban = transferResponseModel.senderIban

                // first throws NoSuchElementException, which is a RuntimeException, when no local
                // account with the receiver IBAN has the receiver currency. The catch below
                // depends on that.
                try {
                    view?.showReceiverAccount(
                        getAccountsByIbanInteractor
                            .getAccountsByIban(transferResponseModel.receiverIban)
                            .first { it.currency == transferResponseModel.receiverCurrency }
                    )
                }catch(e : RuntimeException){
                    // not among the local accounts: look it up among the remote saving accounts
                    addDisposable(getRemoteAccountsInteractor.getRemoteAccounts().subscribeWith(object: SecureBaseObserver<List<AccountModel>>(view!!){
                        // get(0) needs at least one SAVING account matching IBAN and currency.
                        override fun onData(response: List<AccountModel>) {
                            view?.showReceiverAccount(
                                (response.filter { it.type == "SAVING" && it.iban == transferResponseModel.receiverIban && it.currency == transferResponseModel.receiverCurrency }).get(0))
                        }

                    }))
                }

                paymentId = transferResponseModel.paymentsId
                validationId = transferResponseModel.validationId

                senderCurrency = transferResponseModel.senderCurrency
                transferResponseModel.twoFactorType = ""


                if(transferResponseModel.twoFactorType != "Authy")
                    authyRequired = false

                // Internal transfers never call requestTwoFactorCode. Confirm is enabled at once,
                // and continueConfirmation goes straight to sending.
                verificationStarted = true
                view?.setConfirmEnabled(true)
            }

            is ExternalTransferResponseModel -> {
                senderIban = transferResponseModel.senderIban
                senderCurrency = transferResponseModel.senderCurrency


                // A country list is loaded only if the amount is 1500 or more, the server asks for
                // the issuer country, and none is set. For example, 1500 with a null country loads
                // the list, while 1499.99 does not.
                if(transferResponseModel.senderAmount >= 1500 && transferResponseModel.needSenderDocumentIssuerCountry
                    && (transferResponseModel.senderDocumentIssuerCountry == null || transferResponseModel.senderDocumentIssuerCountry == ""))
                loadCountries()

                paymentId = transferResponseModel.paymentsId
                validationId = transferResponseModel.validationId

                // "None" means no second factor: confirm is enabled immediately and no push
                // approval is used. Any other type requests a code, which then brings in the
                // validation methods.
                if(transferResponseModel.twoFactorType == "None"){
                    verificationStarted = true
                    view?.setConfirmEnabled(true)
                    authyRequired = false
                    useApprovalRequest = false
                }
                else{
                    if(transferResponseModel.twoFactorType != "Authy")
                        authyRequired = false
                    requestTwoFactorCode()
                }
            }

            is InBudgetResponseModel -> {
                senderIban = transferResponseModel.senderIban
                senderCurrency = transferResponseModel.senderCurrency


                // The same threshold rule as for external transfers, but this model keeps the
                // issuer country in senderDocumentIssuerCountryCode.
                if(transferResponseModel.senderAmount >= 1500 && transferResponseModel.needSenderDocumentIssuerCountry
                    && (transferResponseModel.senderDocumentIssuerCountryCode == null || transferResponseModel.senderDocumentIssuerCountryCode == ""))
                    loadCountries()

                paymentId = transferResponseModel.paymentsId
                validationId = transferResponseModel.validationId

                if(transferResponseModel.twoFactorType == "None") {
                    verificationStarted = true
                    view?.setConfirmEnabled(true)
                    authyRequired = false
                    useApprovalRequest = false
                }
                else {
                    if(transferResponseModel.twoFactorType != "Authy")
                        authyRequired = false
                    requestTwoFactorCode()
                }
            }
        }

        // Called after the branch, so the model already carries its ids and any cleared two-factor
        // type.
        view?.showTransfer(transferResponseModel, template)

        // The sender account is resolved the same way as the receiver: first among the local
        // accounts, then in the remote fallback.
        try {
            view?.showSenderAccount(
                getAccountsByIbanInteractor
                    .getAccountsByIban(senderIban)
                    .first { it.currency == senderCurrency }
            )
        }catch(e : RuntimeException){
            // not among the local accounts: look it up among the remote saving accounts
            addDisposable(getRemoteAccountsInteractor.getRemoteAccounts().subscribeWith(object: SecureBaseObserver<List<AccountModel>>(view!!){
                // get(0) needs a SAVING account matching the sender IBAN and currency.
                override fun onData(response: List<AccountModel>) {
                    view?.showSenderAccount(
                        (response.filter { it.type == "SAVING" && it.iban == senderIban && it.currency == senderCurrency }).get(0))
                }

            }))
        }
    }



    /**
     * Approves the stored push request. If none has arrived, the call does nothing.
     */
    fun submitApproval(signature: Signature? = null) {
        approvalRequest?.let { request ->
            view?.showLoading()

            ralriVelUpdateRequestInteractor.submitApproval(true, request)
                .doOnComplete {
                    view?.hideLoading()
                    approvalReceived = true

                    // Once approved, three outcomes follow. A signature with biometrics available
                    // is verified now. Biometrics without a signature has the view collect one
                    // through confirmWithSub. Without biometrics the flow goes straight to
                    // continueConfirmation.
                    if(signature != null && biometricAvailable)
                        validateBiometric(signature)
                    else if(signature == null && biometricAvailable)
                        view?.confirmWithSub(sub)
                    else
                        continueConfirmation()

                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError { t ->
                    Log.d("DIGITAL PASS REQUEST", t.toString())
                    // On failure the confirmation is abandoned: inputs are disabled, the view is
                    // cancelled, and the approve error text is shown if the view can resolve it.
                    view?.setConfirmEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let {
                        view?.showError(
                            it
                        )
                    }
                    view?.hideLoading()
                }.subscribe()
        }
    }

    /**
     * Polls the validation status. "approved" enables confirm, "pending" asks again as soon as the
     * answer arrives with no delay, and any other status counts as a rejection.
     */
    fun checkValidationStatus() {
        validationId?.let { id ->
            addDisposable(validationStatusInteractor.getStatus(id).subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false){
                override fun onData(response: ValidationStatusResponse) {
                    if(response.status == "approved"){
                        view?.hideProgress()
                        view?.setConfirmEnabled(true)
                    }
                    else if(response.status == "pending"){
                        // ask again until the validation is no longer pending
                        checkValidationStatus()
                    }
                    else {
                        view?.setConfirmEnabled(false)
                        view?.setProgressVisible(false)
                        view?.onCancel()
                        view?.getStringRes(R.string.push_validation_rejected_error)?.let {
                            view?.showError(
                                it
                            )
                        }
                    }
                }
            }))
        }
    }

    /**
     * Receives the validation methods for this payment. An empty list means nothing to verify, so
     * confirm is enabled at once.
     */
    fun onValidationMethods(methods : List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse){
        verificationStarted = methods.isEmpty()
        if(!verificationStarted) {
            // Example: methods Authy plus one with easyLoginMethod "Biometric" give
            // approvalTypeMatched true, authyRequired true and biometricAvailable true. The method
            // inputs then show and confirm stays disabled until a code or approval comes in.
            approvalTypeMatched = methods.any { isOtpOrAuthy(it.approveType) }

            authyRequired = methods.any { it.approveType == "Authy" }

            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            view?.setMethodsVisible(approvalTypeMatched)
            view?.setConfirmEnabled(!approvalTypeMatched)

            // Ids from the send-code response are used only when the transfer model had none.
            if(validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId

                // Authy is required, push approval is off and a code method applies, so the device
                // confirmation path is used. With several methods, the Authy entry's validationId
                // is used. get(0) cannot fail here, because authyRequired was just set from the
                // presence of an Authy entry.
                if(getAuthyRequired() && !useApprovalRequest && approvalTypeMatched){
                    if(methods.size > 1)
                        validationId = methods.filter { it.approveType == "Authy" }.get(0).validationId
                    checkValidationStatus()
                    view?.showDeviceConfirmation()
                }
            }
        }
        else
            view?.setConfirmEnabled(true)
    }


    fun getDeviceId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun getPaymentId() : String? {
        return paymentId
    }

    /**
     * The !! throws NullPointerException when there is no session or no phone number.
     */
    fun getPhoneNumber() : String {
        return runtimeProvider.getSession()?.userCredentials?.phoneNumber!!
    }

    /**
     * The TOTP arrives asynchronously through the given callback, not as a return value.
     */
    fun requestTotp(totpCallBack : TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun getUseApprovalRequest() : Boolean {
        return useApprovalRequest
    }

    fun getBiometricAvailableState() : Boolean {
        return biometricAvailable
    }

    fun checkDeviceRegistered() : Boolean{
        return twilioAuth.isDeviceRegistered()
    }

    fun getConfirmed() : Boolean {
        return approvalReceived
    }

    fun getFromTemplate(): Boolean {
        return fromTemplate
    }

    fun getAuthyRequired() : Boolean {
        return authyRequired
    }

    /**
     * Returns false until paymentId is known. When the request lacks "operation_id", the nullable
     * String equals gives false, since id is never null here.
     */
    fun matchesPaymentOperation(event: ApprovalRequestEvent): Boolean {
        val id = paymentId ?: return false
        return event.approvalRequest.hiddenDetails?.get("operation_id").equals(id)
    }

    fun isApprovalTypeMatched() : Boolean {
        return approvalTypeMatched
    }

    /**
     * Works in two phases. Example: a code method applies, biometrics are available and
     * awaitingBiometric is false, so the call asks for the biometric. After validateBiometric
     * succeeds, awaitingBiometric is true, so this call marks verification started and recurses
     * once into the sending phase.
     */
    fun continueConfirmation(){
        if(!verificationStarted){
            if(approvalTypeMatched)
                if(!biometricAvailable || awaitingBiometric) {
                    verificationStarted = true
                    continueConfirmation()
                }
                else
                    view?.confirmWithSub(sub)
            else{
                // No code method applies, so only a biometric prompt or a plain confirm dialog
                // stands before sending.
                if(biometricAvailable)
                    view?.confirmWithSub(sub)
                else
                    view?.showConfirmDialog()
            }
            return
        }

        // Sending phase. Each branch writes the typed code and the chosen validationId into the
        // model before the request.
        when(transferResponseModel){
            is ExternalTransferResponseModel -> {
                // The !! throws when the view is detached.
                transferResponseModel.twoFactorCode = view?.getTwoFactorCode()!!
                if(approvalTypeMatched) {
                    // When a code method applies and Authy is not required, an empty code stops
                    // here without any message. With Authy, an empty code is accepted, since
                    // approval comes through the push or device path.
                    if(!getAuthyRequired() && transferResponseModel.twoFactorCode!!.isEmpty()) return
                    view?.setConfirmEnabled(false)
                }
                else useApprovalRequest = false
                // A push approval supplies its own validation_id, which is null if no request
                // arrived. Otherwise the stored validationId is used.
                transferResponseModel.validationId = if(useApprovalRequest) approvalRequest?.hiddenDetails?.get("validation_id") else validationId

                // When the issuer country is still missing, a blank input stops the send with a
                // prompt. The text is matched against local or English names, and a name with no
                // match leaves the code null.
                if(transferResponseModel.needSenderDocumentIssuerCountry
                    && (transferResponseModel.senderDocumentIssuerCountry == null || transferResponseModel.senderDocumentIssuerCountry == "")){
                    if(view?.getCountryInput() == ""){
                        view?.showCountryRequired()
                        return
                    }

                    val senderCountry = countries.firstOrNull{ it.nameLocal == view?.getCountryInput() || it.nameEng == view?.getCountryInput() }

                    transferResponseModel.senderDocumentIssuerCountry = senderCountry?.countryCode
                }
            }

            is InBudgetResponseModel -> {
                // The same steps as for external transfers, writing the country to
                // senderDocumentIssuerCountryCode.
                transferResponseModel.twoFactorCode = view?.getTwoFactorCode()!!
                if(approvalTypeMatched) {
                    if(!getAuthyRequired() && transferResponseModel.twoFactorCode!!.isEmpty()) return
                    view?.setConfirmEnabled(false)
                }
                else useApprovalRequest = false
                transferResponseModel.validationId = if(useApprovalRequest) approvalRequest?.hiddenDetails?.get("validation_id") else validationId

                if(transferResponseModel.needSenderDocumentIssuerCountry
                    && (transferResponseModel.senderDocumentIssuerCountryCode == null || transferResponseModel.senderDocumentIssuerCountryCode == "")){
                    if(view?.getCountryInput() == ""){
                        view?.showCountryRequired()
                        return
                    }

                    val senderCountry = countries.firstOrNull{ it.nameLocal == view?.getCountryInput() || it.nameEng == view?.getCountryInput() }

                    transferResponseModel.senderDocumentIssuerCountryCode = senderCountry?.countryCode
                }
            }

            is InternalTransferResponseModel -> {
                // Internal transfers have no issuer-country step.
                transferResponseModel.twoFactorCode = view?.getTwoFactorCode()!!
                if(approvalTypeMatched){
                    if(!getAuthyRequired() && transferResponseModel.twoFactorCode!!.isEmpty()) return
                    view?.setConfirmEnabled(false)
                }
                else useApprovalRequest = false

                transferResponseModel.validationId = if(useApprovalRequest) approvalRequest?.hiddenDetails?.get("validation_id") else validationId
            }
        }

        view?.showLoading()

        // The outcome goes to onApproveSuccess or onApproveError, which also hide the loading
        // shown above.
        addDisposable(
            confirmTransferInteractor.confirmTransfer(transferResponseModel).subscribe(
                this::onApproveSuccess,
                this::onApproveError
            )
        )
    }

    @SuppressLint("CheckResult")
    fun requestTwoFactorCode() {
        // A missing payments id is sent as an empty string.
        var paymentsId = ""

        when(transferResponseModel){
            is ExternalTransferResponseModel -> paymentsId = transferResponseModel.paymentsId ?: ""
            is InBudgetResponseModel -> paymentsId = transferResponseModel.paymentsId ?: ""
            is InternalTransferResponseModel -> paymentsId = transferResponseModel.paymentsId ?: ""
        }

        addDisposable(sendTwoFactorCodeInteractor.sendTwoFactorCode(paymentsId).subscribeWith(object : SecureBaseObserver<SendCodeResponse>(view!!){
            override fun handleErrorBody(body: ErrorBody?) {
                // Before any validationId exists and while Authy is required, the method inputs
                // are hidden, and the error is forwarded only when a body came back.
                if(validationId == null && getAuthyRequired()){
                    view?.setMethodsVisible(false)
                    if(body != null){
                        super.handleErrorBody(body)
                    }
                }
                else if(body != null){
                    // "ChallengeLimitExhausted" always hides the method inputs. "LimitExhausted"
                    // hides them only when Authy is required. Either way the error is still passed
                    // on.
                    if((getAuthyRequired() && body.code == "LimitExhausted")
                        || body.code == "ChallengeLimitExhausted"){
                        view?.setMethodsVisible(false)
                    }
                    super.handleErrorBody(body)
                }
            }

            override fun onData(response: SendCodeResponse) {
                // The code was sent, so the validation methods are fetched next. The observer
                // carries the send-code response, so onValidationMethods can take the ids from it.
                addDisposable(getValidationSignatureInfoInteractor.getSignatureInfo(paymentsId).subscribeWith(ValidationMethodsObserver(this@ConfirmTransferPresenter, response, view!!)))
            }
        }))
    }

    /**
     * A push approval for this operation has arrived, so the wait ends and confirm becomes
     * available.
     */
    fun onApprovalRequested(request: ApprovalRequest){
        this.approvalRequest = request

        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }

    fun setAwaitingBiometric(status: Boolean){
        this.awaitingBiometric = status
    }

    fun setVerificationStarted(verificationStarted: Boolean){
        this.verificationStarted = verificationStarted
    }

    fun setUseApprovalRequest(useApprovalRequest: Boolean){
        this.useApprovalRequest = useApprovalRequest
    }

    /**
     * Confirm is enabled exactly when the typed code is not empty.
     */
    fun updateConfirmButton(){
        view?.setConfirmEnabled(view?.getTwoFactorCode() != "")
    }

    private fun onApproveSuccess(result: ApproveResultModel) {
        view?.showApproveResult(result)
        view?.hideLoading()
    }

    /**
     * HTTP errors with a non-empty body are parsed with Gson and mapped by code. Non-HTTP errors
     * and missing or empty bodies end in showNetworkError.
     */
    private fun onApproveError(error: Throwable) {
        view?.hideLoading()

        if (error is HttpException) {
            error.response()?.errorBody()?.let {
                val bodyString = it.string()

                if (bodyString.isNotEmpty()) {
                    val body = Gson().fromJson(
                        bodyString,
                        ErrorBody::class.java
                    )

                    // The limit codes, and any code not listed, show errors[0], so they rely on
                    // the list having at least one entry.
                    if (body.code == "LimitExhausted" || body.code == "ChallengeLimitExhausted") {
                        view?.showLimitExhausted(body.errors[0])
                        return
                    } else if (body.code == "AlreadyConfirmed") {
                        // "AlreadyConfirmed" and "InsufficientFund" are shown as synthetic results
                        // with id "-1" instead of messages.
                        view?.showApproveResult(ApproveResultModel("-1","Pending", true, ""))
                        return
                    } else if (body.code == "InsufficientFund"){
                        view?.showApproveResult(ApproveResultModel("-1","error", false, ""))
                        return
                    }

                    view?.showMessage(body.errors[0])
                    return
                }
            }
        }

        view?.showNetworkError()
    }

    /**
     * Signs the payment id with the signOperation extension, Base64-encodes the result, and
     * submits it as a "Biometric" approval. A null signature does nothing.
     */
    fun validateBiometric(signature: Signature?){
        if (signature != null) {
            val biometricSignature = Base64.encodeToString(getPaymentId()?.let { signature.signOperation(it) }, Base64.DEFAULT)
            addDisposable(approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest("Biometric",
                getPaymentId()  ?: "",
                biometricSignature
            )).subscribeWith(object : ResponseObserver(view!!){
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    super.onErrorResponse(errorBody)
                }

                // With a code method, verificationStarted becomes false and awaitingBiometric
                // true, so continueConfirmation recurses once before sending. Without one,
                // verificationStarted is true and it sends directly.
                override fun onSuccessResponse() {
                    setVerificationStarted(!isApprovalTypeMatched())
                    setAwaitingBiometric(isApprovalTypeMatched())
                    continueConfirmation()
                }

            }))
        }
    }

    private fun loadCountries(){
        addDisposable(getCountriesInteractor.loadCountries().subscribeWith(object : SecureBaseObserver<List<CountryModel>>(view!!){
            override fun onData(response: List<CountryModel>) {
                // Each load replaces the list instead of appending. Index 0 is the blank entry,
                // and the countries sorted by CountryNameComparator start at index 1.
                countries.clear()

                response.sortedWith(CountryNameComparator()).let {
                    // an empty entry first, then the sorted countries
                    countries.add(CountryModel(0, "", "", ""))
                    countries.addAll(it)
                }

                view?.showCountries(countries)
            }

        }))
    }

}
