/*
 * Drives the confirmation screen for creating a standing order, an accumulative deposit standing
 * order or a direct debit, chosen by the `code` string. onFirstAttach fills the view with the
 * source account, receiver or template details and a request summary. requestTwoFactorCode then
 * either enables confirmation at once or asks the backend to send a code, after which a
 * signature-info lookup is handed to a callback object holding this presenter, and
 * onValidationMethodsReceived turns the offered methods into the authyAvailable,
 * biometricAvailable and twoFactorRequired flags. submitConfirmation reads those flags to choose
 * PIN, a biometric prompt or the final create request, and confirmBiometric (Twilio approval) and
 * validateBiometric (signed approval) loop back into it. The mutable flags are state shared across
 * these asynchronous callbacks, so the calls are expected in that order, and most network work is
 * registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.account.usecase.GetStoredAccountsUseCase
import app.billing.payments.CreateDirectDebitUseCase
import app.billing.payments.DirectDebitTwoFactorUseCase
import app.billing.payments.SendDirectDebitCode
import app.billing.payments.UtilityTemplateGetUseCase
import app.deposit.usecases.CreateAccumulativeStandingOrder
import app.ralrivel.usecase.TwilioApprovalUseCase
import transfer.usecase.CreateStandingOrderUseCase
import transfer.usecase.SendStandingOrderCodeUseCase
import app.templates.interactor.GetTemplatesInteractor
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
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitSendCodeModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitTwoFactorType
import ge.lb.mobilebank.data.models.network.automatic_payments.AddDirectDebitResponseModel
import ge.lb.mobilebank.data.models.network.automatic_payments.StandingOrderSendCodeReqModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.deposit.DepAccumulativeStOrderResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.isOtpOrAuthy
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.helper.toAccDepositStandingOrder
import java.security.Signature

/**
 * Which request is used depends on code: the three standing-order codes read standingOrderRequest
 * and "DIRECT_DEBET" reads directDebitRequest, both force-unwrapped on those paths, so the
 * matching one must be non-null.
 */
class ConfirmPaymentPresenter(
    private val code: String,
    internal val standingOrderRequest: CreateStandingOrderReqModel?,
    internal val directDebitRequest: CreateDirectDebitReqModel?,

    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,

    private val accountsCreditsInteractor: GetStoredAccountsUseCase,
    private val templatesInteractor: GetTemplatesInteractor,
    private val createStandingOrderInteractor: CreateStandingOrderUseCase,
    private val sendStandingOrderCodeInteractor: SendStandingOrderCodeUseCase,
    private val createDirectDebitInteractor: CreateDirectDebitUseCase,
    private val utilityTemplateByIdInteractor: UtilityTemplateGetUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val createAccDepositInteractor: CreateAccumulativeStandingOrder,
    private val directDebitTwoFactorTypeInteractor: DirectDebitTwoFactorUseCase,
    private val directDebitCodeInteractor: SendDirectDebitCode,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
    private val userInteractor: GetUserCredentialsInteractor,
    internal val validationSignatureInfoInteractor: ValidationSignatureInfoUseCase
) : BasePresenter<ConfirmAutomaticPaymentView>() {

    /**
     * Set from the send-code response in onValidationMethodsReceived, only while validationId is
     * still null; validateBiometric signs it and sends it as the approval id.
     */
    var paymentId: String? = null
        private set

    /**
     * Filled once from the first send-code response, or replaced by the Authy entry's id when
     * several methods are offered. checkValidationStatus polls it, and submitConfirmation sends it
     * when validationRequired is false. The send-code error handlers treat null as "no code
     * round-trip has finished yet".
     */
    internal var validationId: String? = null

    internal var validationMethods: List<ValidationSignatureInfoResponse>? = null

    /**
     * Chooses which validation id submitConfirmation sends: true takes "validation_id" from the
     * Twilio approval request's hidden details, false takes the stored validationId. Cleared by
     * enableConfirmation and when no Authy-type method is offered.
     */
    private var validationRequired = true
    val isValidationRequired get() = validationRequired

    /**
     * Seeded from localDataProvider.isTwoFactorEnabled() in onFirstAttach, then narrowed:
     * onValidationMethodsReceived sets it true only if an "Authy" method is offered, and sending a
     * code for any other type clears it.
     */
    internal var twoFactorRequired = true
    val isTwoFactorRequired get() = twoFactorRequired

    /**
     * True when any offered method passes isOtpOrAuthy; while true the loading state stays visible
     * and the buttons stay disabled until an approval arrives.
     */
    private var authyAvailable = false
    val isAuthyAvailable get() = authyAvailable

    /**
     * True when any offered method has easy login "Biometric"; decides whether a biometric prompt
     * is part of the flow.
     */
    private var biometricAvailable = false
    val isBiometricAvailable get() = biometricAvailable

    /**
     * Set once the Twilio approval submission completes in confirmBiometric; nothing in this class
     * resets it.
     */
    private var signatureConfirmed = false
    val isSignatureConfirmed get() = signatureConfirmed

    val isTwilioDeviceRegistered get() = twilioAuth.isDeviceRegistered()
    val ralriVelToken get() = ralriVelRepository.getPassNumber()
    /**
     * Passed to view.showBiometricPrompt and assigned in onFirstAttach from the stored user
     * credentials.
     */
    lateinit var sub: String

    /**
     * While confirmed is false, submitConfirmation still routes the user through PIN or biometric;
     * once true, the next call sends the create request. biometricPending marks that the biometric
     * step is finished but Authy is still to follow, so the biometric prompt is not shown a second
     * time.
     */
    var confirmed = false
    var biometricPending = false

    /**
     * Holds the context id for direct debits only; standing orders keep theirs in
     * standingOrderRequest.contextId. Updated from the send-code response and sent back with the
     * create request, as an empty string when null.
     */
    internal var contextId: String? = null

    /**
     * Marks the operation as needing no further factor: buttons on, confirmed true and both
     * required flags cleared, so the next submitConfirmation sends at once with the stored
     * validationId.
     */
    internal fun enableConfirmation() {
        confirmed = true
        view?.setButtonsEnabled(true)
        twoFactorRequired = false
        validationRequired = false
    }

    fun setValidationRequired(validationRequired: Boolean) {
        this.validationRequired = validationRequired
    }

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    /**
     * Compares the push approval's hidden "operation_id" with this screen's context id, taken from
     * contextId for direct debits and from the standing-order request otherwise. Returns false
     * while that context id is still null, so an approval arriving before the send-code response
     * is never matched; a missing hidden value also yields false.
     */
    fun isOperationMatching(event: ApprovalRequestEvent): Boolean {
        val operationId = if (code == "DIRECT_DEBET") {
            contextId
        } else {
            standingOrderRequest?.contextId
        } ?: return false
        return event.approvalRequest.hiddenDetails?.get("operation_id").equals(operationId)
    }

    /**
     * Called repeatedly as each step finishes. Example with both Authy and biometric offered: the
     * first call shows the biometric prompt; after validateBiometric succeeds, confirmed is false
     * and biometricPending true, so the next call takes the Authy branch, sets confirmed and
     * recurses into sending.
     */
    fun submitConfirmation() {
        // First pass decides which confirmation step the user still has to go through
        if (!confirmed) {
            // With neither Authy nor biometric offered, the user confirms by PIN.
            if (!authyAvailable && !biometricAvailable) {
                view?.showPinCode()
            } else if (biometricAvailable && authyAvailable && !biometricPending) {
                view?.showBiometricPrompt(sub)
            } else if (authyAvailable) {
                confirmed = true
                submitConfirmation()
            } else {
                // Reached only when biometric is available and Authy is not.
                view?.showBiometricPrompt(sub)
            }
        } else {
            // The value the view returns here is used as the two-factor code; the `!!` requires an
            // attached view.
            val twoFactorCode = view?.getAccountIban()!!

            // Without Authy, the stored validationId is sent. With Authy, sending goes ahead only
            // if two-factor is still required or a code was entered; otherwise the call returns
            // without sending anything.
            if (!authyAvailable) {
                validationRequired = false
            } else if (isTwoFactorRequired || twoFactorCode.isNotEmpty()) {
                view?.setButtonsEnabled(false)
            } else {
                return
            }

            // Example: with validationRequired true and an approval request carrying
            // "validation_id", that id is sent; if no approval request has been received yet, null
            // is sent.
            val validationIdToSend = if (validationRequired) {
                this@ConfirmPaymentPresenter.approvalRequest?.hiddenDetails?.get("validation_id")
            } else {
                this@ConfirmPaymentPresenter.validationId
            }

            // Assigned for every code, including direct debits, where the safe call does nothing
            // if standingOrderRequest is null.
            standingOrderRequest?.validationId = validationIdToSend

            when (code) {
                "STANDING_ORDER_OWN" -> {
                    // Own-account orders go out without a two-factor code; the other codes attach
                    // it first.
                    addDisposable(
                        createStandingOrderInteractor
                            .createStandingOrder(standingOrderRequest!!)
                            .subscribeWith(
                                object : ResponseObserver(view!!) {
                                    override fun onSuccessResponse() {
                                        view?.showSignatureRequired(true, "standing_order_created_success")
                                    }
                                }
                            )
                    )
                }
                "STANDING_ORDER_EXT" -> {
                    // External orders always carry the entered code.
                    standingOrderRequest?.twoFactorCode = twoFactorCode
                    addDisposable(
                        createStandingOrderInteractor
                            .createStandingOrder(standingOrderRequest!!)
                            .subscribeWith(
                                object : ResponseObserver(view!!) {
                                    override fun onSuccessResponse() {
                                        view?.showSignatureRequired(true, "standing_order_created_success")
                                    }
                                }
                            )
                    )
                }
                "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                    // Deposit orders carry the code only for OTP or Authy types, and the request
                    // is converted by toAccDepositStandingOrder before it is sent.
                    if (isOtpOrAuthy(standingOrderRequest!!.twoFactorType)) {
                        standingOrderRequest.twoFactorCode = twoFactorCode
                    }
                    addDisposable(
                        createAccDepositInteractor
                            .createAccDepositStandingOrder(toAccDepositStandingOrder(standingOrderRequest))
                            .subscribeWith(object : SecureBaseObserver<DepAccumulativeStOrderResponse>(view!!) {
                                override fun onData(response: DepAccumulativeStOrderResponse) {
                                    view?.showSignatureRequired(true, "standing_order_created_success")
                                }
                            })
                    )
                }
                "DIRECT_DEBET" -> {
                    // The direct debit request receives the context id (an empty string if none
                    // arrived), the code and the chosen validation id, and is then serialized to
                    // JSON for the create call.
                    directDebitRequest?.contextId = contextId ?: ""
                    directDebitRequest?.twoFactorCode = twoFactorCode
                    directDebitRequest?.validationId = validationIdToSend
                    val req = directDebitRequest?.toJsonObject()
                    addDisposable(
                        createDirectDebitInteractor
                            .createDirectDebit(req!!)
                            .subscribeWith(object: SecureBaseObserver<AddDirectDebitResponseModel>(view!!) {
                                override fun onData(response: AddDirectDebitResponseModel) {
                                    view?.showSignatureRequired(true, "direct_debit_created_success")
                                }
                            })
                    )
                }
            }
        }
    }

    /**
     * External and deposit standing orders send a code for OTP or Authy types or go straight to
     * enableConfirmation for "None"; any other type leaves the screen waiting. Direct debits do
     * this only when two-factor is enabled locally, first fetching the type if the request has
     * none; with a type already set, nothing happens here. Own-account orders and direct debits
     * with two-factor disabled fall through to enableConfirmation.
     */
    fun requestTwoFactorCode() {
        if (code == "STANDING_ORDER_EXT" || code == "TRN_DEPO_ACCUMULATIVE_STORDER") {
            val twoFactorType = standingOrderRequest?.twoFactorType

            if (isOtpOrAuthy(twoFactorType)) {
                sendStandingOrderSms()
            } else if (standingOrderRequest?.twoFactorType == "None") {
                enableConfirmation()
            }
        } else if (code == "DIRECT_DEBET" && localDataProvider.isTwoFactorEnabled()) {
            if (directDebitRequest!!.twoFactorType == null) {
                addDisposable(
                    directDebitTwoFactorTypeInteractor.getDirectDebitTwoFactorType()
                        .subscribeWith(object : SecureBaseObserver<DirectDebitTwoFactorType>(view!!) {
                            override fun onData(response: DirectDebitTwoFactorType) {
                                directDebitRequest.twoFactorType = response.twoFactorType
                                view?.showTwoFactorType(response.twoFactorType)
                                if (isOtpOrAuthy(directDebitRequest.twoFactorType)) {
                                    // The code is sent for both OTP and Authy types, but only
                                    // Authy keeps twoFactorRequired set.
                                    if (response.twoFactorType != "Authy") {
                                        twoFactorRequired = false
                                    }
                                    sendDirectDebitCode()
                                } else if (directDebitRequest.twoFactorType == "None") {
                                    enableConfirmation()
                                }
                            }
                        })
                )
            }
        } else {
            enableConfirmation()
        }
    }

    /**
     * Requests a code with the context id, identifier, amount and service name, using empty
     * strings for missing values. On success it stores the returned context id and starts the
     * signature-info lookup for that payment.
     */
    fun sendDirectDebitCode() {
        addDisposable(
            directDebitCodeInteractor.sendDirectDebitCode(
                DirectDebitSendCodeModel(
                    contextId ?: "",
                    directDebitRequest?.identifier ?: "",
                    directDebitRequest?.amount,
                    directDebitRequest?.serviceName ?: ""
                )
            )
                .subscribeWith(object : SecureBaseObserver<DirectDebitSendCodeModel>(view!!) {
                    // Before any validation id exists while two-factor is still required, the
                    // loading state is cleared and only a non-null body reaches the default
                    // handling. Later, the loading state is cleared just for the limit codes
                    // checked here, every non-null body is passed on, and a null body produces no
                    // handling.
                    override fun handleErrorBody(body: ErrorBody?) {
                        if (validationId == null && isTwoFactorRequired) {
                            view?.setLoadingVisible(false)
                            if (body != null) {
                                super.handleErrorBody(body)
                            }
                        } else if (body != null) {
                            if ((isTwoFactorRequired && body.code == "LimitExhausted") || body.code == "ChallengeLimitExhausted") {
                                view?.setLoadingVisible(false)
                            }
                            super.handleErrorBody(body)
                        }
                    }

                    override fun onData(response: DirectDebitSendCodeModel) {
                        contextId = response.contextId
                        // The wrapper pairs the returned context id with the validation id (an
                        // empty string when missing); its paymentId goes to getSignatureInfo and
                        // the wrapper itself to the callback.
                        val sendCodeResponse = SendCodeResponse(
                            response.contextId,
                            response.validationId ?: ""
                        )

                        addDisposable(
                            validationSignatureInfoInteractor
                                .getSignatureInfo(sendCodeResponse.paymentId)
                                .subscribeWith(DirectDebitSignatureCallback(this@ConfirmPaymentPresenter, sendCodeResponse, view!!))
                        )
                    }
                })
        )
    }

    /**
     * Mirrors sendDirectDebitCode for standing orders, sending the context id, currency, amount
     * and receiver IBAN, with empty strings for missing values.
     */
    fun sendStandingOrderSms() {
        addDisposable(
            sendStandingOrderCodeInteractor.sendStandingOrderCode(
                StandingOrderSendCodeReqModel(
                    standingOrderRequest?.contextId ?: "",
                    standingOrderRequest?.currency ?: "",
                    standingOrderRequest?.amount,
                    standingOrderRequest?.receiverIban ?: ""
                )
            )
                .subscribeWith(object : SecureBaseObserver<StandingOrderSendCodeReqModel>(view!!) {
                    override fun handleErrorBody(body: ErrorBody?) {
                        if (validationId == null && isTwoFactorRequired) {
                            view?.setLoadingVisible(false)
                            if (body != null) {
                                super.handleErrorBody(body)
                            }
                        } else if (body != null) {
                            if ((isTwoFactorRequired && body.code == "LimitExhausted") || body.code == "ChallengeLimitExhausted") {
                                view?.setLoadingVisible(false)
                            }
                            super.handleErrorBody(body)
                        }
                    }

                    override fun onData(response: StandingOrderSendCodeReqModel) {
                        // The new context id is written into the request itself, which is what
                        // isOperationMatching and the later create call read.
                        standingOrderRequest?.contextId = response.contextId
                        // `?:` binds tighter than `!=`, so a null type counts as "None"; any type
                        // other than "Authy" clears twoFactorRequired.
                        if (standingOrderRequest?.twoFactorType ?: "None" != "Authy") {
                            twoFactorRequired = false
                        }
                        view?.showTwoFactorType(standingOrderRequest?.twoFactorType ?: "None")
                        val sendCodeResponse = SendCodeResponse(
                            response.contextId,
                            response.validationId ?: ""
                        )
                        addDisposable(
                            validationSignatureInfoInteractor
                                .getSignatureInfo(sendCodeResponse.paymentId)
                                .subscribeWith(StandingOrderSignatureCallback(this@ConfirmPaymentPresenter, sendCodeResponse, view!!))
                        )
                    }
                })
        )
    }

    /**
     * An empty list means no extra factor, so confirmation is enabled. Otherwise the flags are
     * derived from the list: a single entry with approveType "Authy" and easyLoginMethod
     * "Biometric" sets twoFactorRequired and biometricAvailable, and authyAvailable follows
     * isOtpOrAuthy for that type.
     */
    fun onValidationMethodsReceived(
        response: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        confirmed = response.isEmpty()
        if (response.isEmpty()) {
            enableConfirmation()
        } else {
            authyAvailable = response.any { isOtpOrAuthy(it.approveType) }
            twoFactorRequired = response.any { it.approveType == "Authy" }
            biometricAvailable = response.any { it.easyLoginMethod == "Biometric" }
            // Buttons stay disabled and loading visible while an OTP or Authy approval is awaited.
            view?.setLoadingVisible(authyAvailable)
            view?.setButtonsEnabled(!authyAvailable)
            // Only the first response sets the ids; later calls only update the flags.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Polling and the PIN input start only when Authy is required and
                // validationRequired was already turned off through setValidationRequired.
                if (isTwoFactorRequired && !isValidationRequired && isAuthyAvailable) {
                    // With several methods offered, the Authy validation is the one to poll
                    if (response.size > 1) {
                        // Indexing [0] is backed by twoFactorRequired, which was set just above
                        // only if an "Authy" entry exists.
                        validationId = response.filter { it.approveType == "Authy" }[0].validationId
                    }
                    checkValidationStatus()
                    view?.showPinInput()
                }
            }
        }
    }

    /**
     * Runs once when the view first attaches and starts with buttons and loading off. Three
     * separate `when` blocks keep a fixed order: source account first, then the description and
     * receiver or template, then the request summary. An unrecognised code shows none of them.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        val accounts =  accountsCreditsInteractor.getStoredAccounts()
        view?.setButtonsEnabled(false)
        view?.setLoadingVisible(false)
        // sub stays uninitialised if no credentials are stored. A later showBiometricPrompt(sub) would then
        // throw.
        userInteractor.getUserCredentials()?.let { sub = it.sub }
        twoFactorRequired = localDataProvider.isTwoFactorEnabled()
        when (code) {
            "STANDING_ORDER_OWN",
            "STANDING_ORDER_EXT",
            "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                // Matches by id against locally stored accounts; with no match nothing is shown.
                accounts
                    .firstOrNull { standingOrderRequest?.fromAccountId == it.id }
                    ?.let { view?.showSourceAccount(it) }
            }
            "DIRECT_DEBET" -> {
                accounts
                    .firstOrNull { directDebitRequest?.accountId == it.id }
                    ?.let { view?.showSourceAccount(it) }
            }
        }
        when (code) {
            "STANDING_ORDER_OWN" -> {
                val receiverAccount = accounts
                    .firstOrNull { standingOrderRequest?.toAccountId == it.id }
                view?.showMessageRes(R.string.internal_transfer_description_text)
                receiverAccount?.let { view?.showReceiverAccount(it) }
            }
            "STANDING_ORDER_EXT" -> {
                // Templates load asynchronously, so the receiver details can appear after the rest
                // of the screen; a load error is only logged.
                addDisposable(
                    templatesInteractor
                        .getTemplates()
                        .subscribe({ list ->
                             list
                                 .firstOrNull { it.id == standingOrderRequest?.receiverTemplateId }
                                 ?.let { template ->
                                     view?.showSignatureDetails(
                                         template.name,
                                         template.receiverIban ?: "",
                                         template.receiverCurrency ?: "",
                                     )
                                 }
                        }, { Log.d("TEMPLATES", it.toString()) })
                )
                view?.showMessageRes(R.string.transfer_to_other_text)
            }
            "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                view?.showStandingOrderConfirm(standingOrderRequest!!)
                view?.showMessageRes(R.string.deposit_transfer_title)
            }
            "DIRECT_DEBET" -> {
                view?.showMessageRes(R.string.pay_direct_debit)
                // The `!!` requires that a utility template exists for the request's templateId.
                val template = utilityTemplateByIdInteractor.getUtilityTemplate(directDebitRequest!!.templateId)
                view?.showUtilityTemplate(template!!, directDebitRequest.identifier)
            }
        }
        when (code) {
            "STANDING_ORDER_OWN",
            "STANDING_ORDER_EXT",
            "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                view?.showStandingOrderUpdate(standingOrderRequest!!)
            }
            "DIRECT_DEBET" -> {
                view?.showDirectDebitConfirm(directDebitRequest!!)
            }
        }
    }

    /**
     * Returns at once when validationId is null. Each "pending" reply triggers another request
     * straight away, with no delay, until "approved" enables the buttons; any other status
     * disables them, cancels the screen and shows the rejection message.
     */
    fun checkValidationStatus() {
        val validationId = validationId ?: return
        addDisposable(
            validationStatusInteractor
                .getStatus(validationId)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(response: ValidationStatusResponse) {
                        when {
                            response.status == "approved" -> {
                                view?.hideProgress()
                                view?.setButtonsEnabled(true)
                            }
                            response.status == "pending" -> checkValidationStatus()
                            else -> {
                                view?.setButtonsEnabled(false)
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
     * The `!!` throws when there is no session, no credentials or no phone number.
     */
    fun getUserPhoneNumber(): String = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    /**
     * The Twilio push approval for this operation; submitConfirmation reads its "validation_id"
     * and confirmBiometric submits it. setApprovalRequest stores it and enables the buttons.
     */
    private var approvalRequest: ApprovalRequest? = null
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setButtonsEnabled(true)
    }

    /**
     * Buttons are enabled only while the view's entered value is non-empty.
     */
    fun updateConfirmButton() {
        view?.setButtonsEnabled(view?.getAccountIban() != "")
    }

    /**
     * Approves the stored Twilio request and does nothing if none has been set. On completion it
     * marks signatureConfirmed, then signs through validateBiometric when a signature is given and
     * biometric is available, shows the biometric prompt when only biometric is available, and
     * otherwise calls submitConfirmation. On error it disables the buttons, cancels the screen and
     * shows the approval error.
     */
    fun confirmBiometric(signature: Signature? = null) {
        approvalRequest?.let { request ->
            view?.showLoading()
            ralriVelUpdateRequestInteractor
                .submitApproval(true, request)
                .doOnComplete {
                    view?.hideLoading()
                    signatureConfirmed = true
                    if (signature != null) {
                        if (biometricAvailable) {
                            validateBiometric(signature)
                        } else {
                            submitConfirmation()
                        }
                    } else if (biometricAvailable) {
                        view?.showBiometricPrompt(sub)
                    } else {
                        submitConfirmation()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.setButtonsEnabled(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
                    view?.hideLoading()
                }
                .subscribe({}, {})
        }
    }


    /**
     * A null signature does nothing. Otherwise paymentId is signed with signOperation,
     * Base64-encoded and posted as a "Biometric" approval under the payment id. On success, with
     * Authy available it leaves confirmed false and sets biometricPending so submitConfirmation
     * moves on to the Authy step; without Authy it sets confirmed and the same call sends the
     * request.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val postSignature = Base64.encodeToString(
                paymentId?.let {
                    signature.signOperation(
                        
                        it,
                    )
                }, Base64.DEFAULT
            )
            addDisposable(
                approveValidationSignatureInteractor
                    .approveSignature(
                        ApproveValidationSignatureRequest(
                            easyLoginMethod = "Biometric",
                            id = paymentId ?: "",
                            signature = postSignature
                        )
                    )
                    .subscribeWith(
                        object : ResponseObserver(view!!) {
                            override fun onErrorResponse(errorBody: ErrorBody?) {
                                super.onErrorResponse(errorBody)
                            }

                            override fun onSuccessResponse() {
                                confirmed = !isAuthyAvailable
                                biometricPending = isAuthyAvailable
                                submitConfirmation()
                            }
                        }
                    )
            )
        }
    }
}
