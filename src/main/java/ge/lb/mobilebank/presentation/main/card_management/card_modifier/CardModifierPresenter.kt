/*
 * Runs a card screen that blocks, unblocks or closes a card, with the unblock path gated by
 * two-factor approval. On first attach it shows the card and picks one action mode. For
 * requestType 2 it also sends a two-factor request, fetches the signature methods, and
 * onSignatureMethodsReceived records which of push approval, Authy and biometric are offered. The
 * unblock click then follows those flags: it may show a biometric or PIN prompt, and
 * validateBiometric or onBiometricConfirmed call back into it until it submits the unblock. Shared
 * mutable fields carry this progress, so paymentId must arrive from the two-factor response before
 * an unblock is submitted.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.account.usecase.BlockCardUseCase
import app.account.usecase.UnblockCardUseCase
import app.priterix.usecase.DeactivateCardUseCase
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.ralrivel.usecase.TwilioApprovalUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.repository.RalriVelService
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.business.digital_card.UnblockCardRequestModel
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

/**
 * cardModel and requestType are nullable, but the action methods and onFirstAttach read cardModel
 * through !!, so a null card throws as soon as the screen attaches.
 */
class CardModifierPresenter(
        private val cardModel: CardModel?,
        private val requestType: Int?,
        private val localDataProvider: LocalDataProvider,
        private val twilioAuth: TwilioAuth,
        private val ralriVelRepository: RalriVelService,
        private val blockAccountCardInteractor: BlockCardUseCase,
        private val unblockAccountCardInteractor: UnblockCardUseCase,
        private val closePriteRixInteractor: DeactivateCardUseCase,
        private val sendTwoFactorInteractor: SendTwoFactorResetCardPinUseCase,
        private val validationStatusInteractor: ValidationStatusUseCase,
        private val updateRequestInteractor: TwilioApprovalUseCase,
        private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
        private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
        private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<CardModifierView>() {

    /**
     * Written only by onSignatureMethodsReceived while validationId is still null, so later
     * resends keep the first payment id; it is read by resend, biometric signing and unblock.
     */
    var paymentId: String? = null
        private set
    /**
     * Once non-null it is never overwritten by later responses; checkValidationStatus does nothing
     * while it is null.
     */
    private var validationId: String? = null
    /**
     * Stored by onApprovalRequestReceived; requestBiometricConfirmation is a no-op until it is
     * set, and its hidden "validation_id" detail is sent on unblock while useApprovalRequest is
     * true.
     */
    private var approvalRequest: ApprovalRequest? = null
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * When true, onUnblockButtonWasClicked skips all prompts and goes straight to submitting the
     * unblock.
     */
    private var methodsEmpty: Boolean = false
    private var biometricVerified: Boolean = false
    private var signatureConfirmed: Boolean = false
    private var pushApprovalAvailable: Boolean = false
    private var biometricAvailable: Boolean = false
    /**
     * Starts true; for requestType 2 it is first read from local storage and then recomputed from
     * any non-empty method list.
     */
    private var authyAvailable: Boolean = true

    /**
     * Set only for requestType 2 when credentials are present; the biometric prompt reads it and
     * throws if it was never set.
     */
    lateinit var sub: String

    /**
     * Chooses which validation id the unblock sends; the unblock click sets it to false when no
     * push approval is available.
     */
    var useApprovalRequest: Boolean = true

    val ralriVelToken: String
        get() = ralriVelRepository.getPassNumber()

    /**
     * Throws when the session, its credentials or the phone number is null, because of the !!.
     */
    val phoneNumber: String
        get() = runtimeProvider.getSession()?.userCredentials?.phoneNumber!!

    val isBiometricAvailable: Boolean
        get() = biometricAvailable

    val isSignatureConfirmed: Boolean
        get() = signatureConfirmed

    val isTwilioDeviceRegistered: Boolean
        get() = twilioAuth.isDeviceRegistered

    val isAuthyAvailable: Boolean
        get() = authyAvailable

    val isPushApprovalAvailable: Boolean
        get() = pushApprovalAvailable

    /**
     * Approves the stored request; completion routes through onBiometricConfirmed with the given
     * signature, and failure resets the screen through onBiometricError, since the subscriber
     * itself ignores both events.
     */
    fun requestBiometricConfirmation(signature: Signature? = null) {
        approvalRequest?.let { request ->
            view?.showLoading()
            updateRequestInteractor.submitApproval(true, request)
                    .doOnComplete { onBiometricConfirmed(signature) }
                    .doOnError(::onBiometricError)
                    .subscribe({ }, { })
        }
    }

    private fun onBiometricConfirmed(signature: Signature?) {
        view?.hideLoading()
        signatureConfirmed = true
        // With biometrics, a signature goes to validateBiometric and no signature opens the
        // prompt, which needs sub to be set; without biometrics the unblock flow is re-entered.
        when {
            signature != null && biometricAvailable -> validateBiometric(signature)
            signature == null && biometricAvailable -> view?.showBiometricPrompt(sub)
            else -> onUnblockButtonWasClicked()
        }
        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    /**
     * Puts the screen in a cancelled state: button disabled, progress hidden, an approval error
     * shown.
     */
    private fun onBiometricError(error: Throwable) {
        Log.d("DIGITAL PASS REQUEST", error.toString())
        view?.setButtonEnabled(false)
        view?.setProgressVisible(false)
        view?.onCancel()
        view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
        view?.hideLoading()
    }

    private fun configureActionButtons() {
        // Only the first matching branch runs, so a card that can both block and release a block
        // shows block mode; if no branch matches, no mode is shown.
        when {
            // The && short-circuits, so for other request types the !! on the next line is the
            // first null check of cardModel.
            requestType == 4 && cardModel!!.isDigital -> view?.showCloseCardMode()
            cardModel!!.service.canBlock -> view?.showBlockCardMode()
            cardModel.service.canReleaseBlock || requestType == 2 -> view?.showUnblockCardMode()
        }
    }

    /**
     * Polls the stored validation id. A "pending" status triggers another request at once, with no
     * delay. Any status other than "approved" or "pending" is treated as a rejection.
     */
    fun checkValidationStatus() {
        validationId?.let {
            validationStatusInteractor
                    .getStatus(it)
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        public override fun onData(response: ValidationStatusResponse) {
                            if (response.status == "approved") {
                                view?.hideProgress()
                                view?.setButtonEnabled(true)
                            } else if (response.status == "pending") {
                                // Still waiting for the push approval, poll again
                                checkValidationStatus()
                            } else {
                                view?.setButtonEnabled(false)
                                view?.setProgressVisible(false)
                                view?.onCancel()
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let { view?.showError(it) }
                            }
                        }
                    })
                    .let(::addDisposable)
        }
    }

    /**
     * An empty list only enables the button and leaves the availability flags at their earlier
     * values. A non-empty list recomputes all three flags and, only on the first call while
     * validationId is null, stores the ids from the two-factor response.
     */
    fun onSignatureMethodsReceived(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        methodsEmpty = methods.isEmpty()
        if (!methodsEmpty) {
            pushApprovalAvailable = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyAvailable = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            if (pushApprovalAvailable) {
                // Only the first OTP or Authy entry's type is passed to the view.
                AuthMethodHelper.dispatchAuthMethod(
                        methods.filter { AuthMethodHelper.isOtpOrAuthy(it.approveType) }[0].approveType,
                        view
                )
            }
            // When push approval exists, the approval methods are shown and the button waits for
            // approval or input. Otherwise the button is enabled at once.
            view?.setApproveMethodsVisible(pushApprovalAvailable)
            view?.setButtonEnabled(!pushApprovalAvailable)
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Polling starts here only if useApprovalRequest was already set to false by an
                // earlier unblock click; with its default of true, the approval request path is
                // used instead.
                if (isAuthyAvailable && !useApprovalRequest && pushApprovalAvailable) {
                    if (methods.size > 1) {
                        // The [0] cannot fail here, because authyAvailable was just set true from
                        // the same list; with a single method, the response's validationId is
                        // kept.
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

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    /**
     * Both a successful response and an error body end in a view result; the error body also goes
     * through the base handler first.
     */
    fun onBlockButtonWasClicked() {
        blockAccountCardInteractor.blockCard(cardModel!!.id)
                .subscribeWith(object : SecureBaseObserver<CardModel>(view!!) {
                    public override fun onData(response: CardModel) {
                        view?.showCardModificationSuccess()
                    }

                    override fun handleErrorBody(error: ErrorBody?) {
                        super.handleErrorBody(error)
                        view?.showCardModificationFailed()
                    }
                })
                .let(::addDisposable)
    }

    /**
     * Closes the card through the deactivation use case; the result is reported the same way as
     * blocking.
     */
    fun onCloseCardWasClicked() {
        closePriteRixInteractor.deactivateCard(cardModel!!.id)
                .subscribeWith(object : ResponseObserver(view!!) {
                    public override fun onSuccessResponse() {
                        view?.showCardModificationSuccess()
                    }

                    override fun onErrorResponse(error: ErrorBody?) {
                        super.onErrorResponse(error)
                        view?.showCardModificationFailed()
                    }
                })
                .let(::addDisposable)
    }

    /**
     * On the first call from onFirstAttach, paymentId is still null. The response is turned into a
     * SendCodeResponse, whose paymentId then keys the signature info request; that nested result
     * feeds onSignatureMethodsReceived.
     */
    fun onResendClicked() {
        sendTwoFactorInteractor.sendTwoFactorResetCardPin(SendTwoFactorResetCardPinModel(paymentId, 1))
                .subscribeWith(object : SecureBaseObserver<InitiateCreditInfoRegisterResponseModel>(view!!) {
                    public override fun onData(response: InitiateCreditInfoRegisterResponseModel) {
                        val sendCodeResponse = SendCodeResponse(response.sessionId, response.validationId)
                        getValidationSignatureInfoInteractor
                                .getSignatureInfo(sendCodeResponse.paymentId)
                                .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                    public override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                        // Stored before the handler runs, so the lateinit list is
                                        // set whenever onSignatureMethodsReceived runs from here.
                                        this@CardModifierPresenter.signatureInfoList = response
                                        onSignatureMethodsReceived(signatureInfoList, sendCodeResponse)
                                    }
                                })
                                .let(::addDisposable)
                    }

                    override fun handleErrorBody(error: ErrorBody?) {
                        // Before any validation id exists with Authy on, the approval methods are
                        // hidden for every error. A null error body is not forwarded to the base
                        // handler.
                        if (validationId == null && isAuthyAvailable) {
                            view?.setApproveMethodsVisible(false)
                            error?.let { super.handleErrorBody(it) }
                        } else {
                            error?.let {
                                // && binds tighter than ||, so "ChallengeLimitExhausted" hides
                                // the approval methods even when Authy is unavailable.
                                // "LimitExhausted" hides them only with Authy.
                                if (isAuthyAvailable && error.code == "LimitExhausted" || error.code == "ChallengeLimitExhausted") {
                                    view?.setApproveMethodsVisible(false)
                                }
                                super.handleErrorBody(it)
                            }
                        }
                    }
                })
                .let(::addDisposable)
    }

    fun updateConfirmEnabled() {
        // The confirm button is enabled only for a non-empty code; a null code from a detached view
        // also counts as non-empty.
        view?.setButtonEnabled(view?.getEnteredCode() != "")
    }

    /**
     * Example with push and biometric both offered: the first click shows the prompt. After
     * validateBiometric succeeds, biometricVerified is true, so the re-entry sets methodsEmpty and
     * recurses into submission. Without push, validateBiometric sets methodsEmpty directly, and
     * the next call submits.
     */
    fun onUnblockButtonWasClicked() {
        if (!methodsEmpty) {
            if (pushApprovalAvailable) {
                if (biometricAvailable && !biometricVerified) {
                    view?.showBiometricPrompt(sub)
                } else {
                    // Recursion depth is one: with methodsEmpty now true, the nested call skips
                    // this block and submits.
                    methodsEmpty = true
                    onUnblockButtonWasClicked()
                }
                return
            } else if (biometricAvailable) {
                view?.showBiometricPrompt(sub)
                return
            } else {
                // Reached only when methods exist but neither push approval nor biometrics is
                // offered.
                view?.showPinCode()
                return
            }
        }
        // This throws if the view is detached, because getEnteredCode is read through !!.
        val userCode = view?.getEnteredCode()!!
        when {
            pushApprovalAvailable -> {
                // With Authy no typed code is needed. Otherwise an empty code stops the submission
                // here.
                if (isAuthyAvailable || userCode.isNotEmpty()) {
                    view?.setButtonEnabled(false)
                } else {
                    return
                }
            }
            else -> {
                // From here on, the stored validationId is sent instead of the approval request's
                // id, and onSignatureMethodsReceived may start polling.
                useApprovalRequest = false
            }
        }
        // With useApprovalRequest true and no approval request received, this is null.
        val validationId: String? = if (useApprovalRequest) approvalRequest?.hiddenDetails?.get("validation_id") else this.validationId
        // paymentId!! throws if the two-factor response has not yet set it.
        unblockAccountCardInteractor.unblockCard(cardModel!!.id, UnblockCardRequestModel(paymentId!!, userCode, validationId ?: ""))
                .subscribeWith(object : SecureBaseObserver<CardModel>(view!!) {
                    public override fun onData(response: CardModel) {
                        view?.showCardModificationSuccess()
                    }

                    override fun handleErrorBody(error: ErrorBody?) {
                        super.handleErrorBody(error)
                    }
                })
                .let(::addDisposable)
    }

    /**
     * Receiving an approval request unlocks the confirm button and ends the progress indicator.
     */
    fun onApprovalRequestReceived(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setButtonEnabled(true)
    }

    fun setBiometricVerified(biometricVerified: Boolean) {
        this.biometricVerified = biometricVerified
    }

    fun setMethodsEmpty(methodsEmpty: Boolean) {
        this.methodsEmpty = methodsEmpty
    }

    /**
     * Signs paymentId with the given Signature through signOperation and sends it Base64-encoded;
     * a null signature sends nothing.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest(
                    easyLoginMethod = "Biometric",
                    id = paymentId ?: "",
                    signature = Base64.encodeToString(paymentId?.let { signature.signOperation(it) }, Base64.DEFAULT)
            )).subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // With push approval, methodsEmpty stays false and biometricVerified becomes
                    // true, so the unblock flow takes its push branch; without it, methodsEmpty
                    // becomes true and the unblock is submitted directly.
                    setMethodsEmpty(!isPushApprovalAvailable)
                    setBiometricVerified(isPushApprovalAvailable)
                    onUnblockButtonWasClicked()
                }

                override fun onErrorResponse(error: ErrorBody?) {
                    super.onErrorResponse(error)
                }
            }).let(::addDisposable)
        }
    }

    /**
     * The card is shown and the mode is configured for every request type; only requestType 2
     * starts the two-factor flow.
     */
    override fun onFirstAttach() {
        view?.showCard(cardModel!!)
        configureActionButtons()
        // requestType 2 starts with the button locked and the approval methods hidden, reads the
        // Authy flag from local storage and triggers the first two-factor send.
        if (requestType == 2) {
            view?.setButtonEnabled(false)
            view?.setApproveMethodsVisible(false)
            // sub stays uninitialized when no credentials are returned, and any later biometric
            // prompt would then throw.
            getUserInteractor.getUserCredentials()?.let {
                sub = it.sub
            }
            view?.showCard(cardModel!!)
            // Read before onResendClicked, so the resend error handler and
            // onSignatureMethodsReceived see the stored Authy setting.
            authyAvailable = localDataProvider.isAuthyEnabled()
            onResendClicked()
        }
    }
}
