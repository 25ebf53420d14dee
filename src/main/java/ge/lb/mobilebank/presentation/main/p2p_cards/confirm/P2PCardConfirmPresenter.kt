/*
 * Drives the confirmation screen of a card-to-card transfer: it decides which second factor the
 * user must give, then submits the confirmation. On first attach it shows the transfer. Unless the
 * two-factor type is "None", it then sends a code and loads the payment's signature methods, and
 * onSignatureInfoLoaded turns that list into push-approval, Authy and biometric flags.
 * confirmTransfer reads those flags with readyToConfirm and skipBiometric to either prompt
 * (biometric or PIN) or post the code and validation id to the by-PAN or by-card endpoint. Push
 * approvals arrive through setApprovalRequest and confirmBiometric, and biometric signatures
 * through validateBiometric; both paths end by calling confirmTransfer again.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.belbevo.usecase.ConfirmP2PTransfer
import app.belbevo.usecase.ConfirmP2PTransferByPan
import transfer.usecase.SendTwoFactorCodeUseCase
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
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferConfirmRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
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
 * transferResponse must be present once attached, because onFirstAttach dereferences it with !!.
 * The cards and PAN template are only passed to the view, and byPan picks the endpoint used in
 * confirmTransfer.
 */
class P2PCardConfirmPresenter(
    private val p2PConfirmInteractor: ConfirmP2PTransfer,
    private val sendTwoFactorCodeInteractor: SendTwoFactorCodeUseCase,
    private val p2PByPanConfirmInteractor: ConfirmP2PTransferByPan,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val localDataProvider: LocalDataProvider,
    private val transferResponse: P2PTransferResponse?,
    private val fromCard: P2PCardModel?,
    private val toCard: P2PCardModel?,
    private val panTemplate: P2PPanTemplateModel?,
    private val byPan: Boolean,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<P2PConfirmTransferView>() {

    /**
     * Subject of the logged-in user, passed to every biometric prompt. It is assigned only when
     * stored credentials exist, and as a lateinit property reading it before then throws.
     */
    lateinit var sub: String
    /**
     * Push approval received through setApprovalRequest. confirmTransfer reads its validation_id
     * detail when two-factor is required, and confirmBiometric does nothing while it is null.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Validation id from the first send-code response, or the Authy method's id when several
     * methods exist. While it is null, no signature info has been processed yet.
     */
    private var validationId: String? = null
    /**
     * Set together with validationId from the send-code response. It is the value signed in
     * validateBiometric and matched against incoming approval events.
     */
    var paymentId: String? = null
        private set
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * When true, confirmTransfer submits instead of prompting. It is set for two-factor type None,
     * or when the payment lists no signature methods.
     */
    private var readyToConfirm = false
    /**
     * Set after a successful biometric signature on a push-approval payment, so the next
     * confirmTransfer pass does not prompt again.
     */
    private var skipBiometric = false
    private var signatureConfirmed = false
    private var hasBiometric = false
    private var hasPushApproval = false
    /**
     * Starts true but is overwritten in onFirstAttach and again from the method list in
     * onSignatureInfoLoaded.
     */
    private var authyAvailable = true
    /**
     * Decides where confirmTransfer takes the validation id from: the approval request when true,
     * the stored validationId when false.
     */
    private var twoFactorRequired = true

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Progress is shown up front only for two-factor type None; for other types
        // onSignatureInfoLoaded sets it later.
        view?.setProgressVisible(transferResponse?.twoFactorType == "None")
        view?.setConfirmEnabled(false)

        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }

        view?.showTransferConfirmation(
            this.transferResponse,
            this.fromCard,
            this.toCard,
            this.panTemplate
        )

        // Type None skips code sending entirely: the transfer is ready to submit, and neither
        // Authy nor a two-factor code is used.
        if (transferResponse!!.twoFactorType == "None") {
            view?.setProgressVisible(true)
            readyToConfirm = true
            authyAvailable = false
            twoFactorRequired = false
        } else {
            // Authy counts only when it is enabled locally and the transfer asks for type Authy.
            // onSignatureInfoLoaded can still replace this flag from the server list.
            authyAvailable = localDataProvider.isAuthyEnabled()

            if (transferResponse.twoFactorType != "Authy") {
                authyAvailable = false
            }

            requestTwoFactorCode()
        }
    }

    fun confirmTransfer() {
        // When not yet ready, a prompt is chosen. Push approval with biometric waits for the
        // biometric prompt unless it was skipped. Push approval alone marks ready and re-enters to
        // submit. Biometric alone prompts, and otherwise the PIN screen is shown.
        if (!readyToConfirm) {
            if (hasPushApproval) {
                if (hasBiometric && !skipBiometric) {
                    view?.showBiometricPrompt(sub)
                    return
                }

                readyToConfirm = true
                confirmTransfer()
                return
            } else if (hasBiometric) {
                view?.showBiometricPrompt(sub)
                return
            }

            view?.showPinCode()
            return

        } else {
            if (transferResponse == null) {
                return
            }

            // The entered code. The view must be attached here, since the value is forced
            // non-null.
            val pan = view?.getPan()!!

            if (hasPushApproval) {
                // On the push path a code is needed only when Authy is unavailable, and an empty
                // one stops here without a request.
                if (!isAuthyAvailable && pan.isEmpty()) {
                    return
                }

                view?.setProgressVisible(false)
            } else {
                // Off the push path the stored validationId is used, so two-factor is switched off
                // before the id is chosen.
                setTwoFactorRequired(false)
            }

            // Example: with twoFactorRequired true and an approval request whose hidden details
            // hold validation_id, that id is sent. With it false, the id saved in
            // onSignatureInfoLoaded is sent.
            val validationId = if (isTwoFactorRequired)
                approvalRequest?.hiddenDetails?.get("validation_id")
            else
                this.validationId

            // Both branches send the same request and handle results the same way; only the
            // endpoint differs.
            if (byPan) {
                addDisposable(
                    p2PByPanConfirmInteractor.confirmP2PTransferByPan(
                        P2PTransferConfirmRequest(
                            paymentId = transferResponse.paymentId,
                            twoFactorCode = pan,
                            validationId = validationId
                        )
                    ).subscribeWith(object :
                        ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.showApproveResult(
                                ApproveResultModel(
                                    this@P2PCardConfirmPresenter.transferResponse.paymentId,
                                    "P2P_TRANSFER",
                                    true,
                                    this@P2PCardConfirmPresenter.transferResponse.twoFactorType
                                )
                            )
                        }

                        // OtpLimitExhaust is shown as a success screen. OtpInvalid with messages
                        // shows the first message as a code error, and every other error falls
                        // back to the default handling.
                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            if (errorBody?.code == "OtpLimitExhaust") {
                                view?.showSuccess()
                            } else if (errorBody?.code == "OtpInvalid" && errorBody.errors.isNotEmpty()) {
                                view?.showCodeError(errorBody.errors[0])
                            } else super.onErrorResponse(errorBody)
                        }

                    })
                )
            } else {
                addDisposable(
                    p2PConfirmInteractor.confirmP2PTransfer(
                        P2PTransferConfirmRequest(
                            paymentId = transferResponse.paymentId,
                            twoFactorCode = pan,
                            validationId = validationId
                        )
                    ).subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.showApproveResult(
                                ApproveResultModel(
                                    this@P2PCardConfirmPresenter.transferResponse.paymentId,
                                    "P2P_TRANSFER",
                                    true,
                                    this@P2PCardConfirmPresenter.transferResponse.twoFactorType
                                )
                            )
                        }

                        // Same error mapping as the by-PAN branch.
                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            if (errorBody?.code == "OtpLimitExhaust") {
                                view?.showSuccess()
                            } else if (errorBody?.code == "OtpInvalid" && errorBody.errors.isNotEmpty()) {
                                view?.showCodeError(errorBody.errors[0])
                            } else super.onErrorResponse(errorBody)
                        }
                    })
                )
            }
        }
    }

    /**
     * Asks for the status of validationId and re-issues the request each time the answer is
     * pending, with no delay between requests. Approved hides the loader and shows progress; any
     * other status disables confirming and shows the rejection message. Does nothing while
     * validationId is null.
     */
    fun pollValidationStatus() {
        validationId?.let {
            addDisposable(
                validationStatusInteractor.getStatus(it)
                    .subscribeWith(object :
                        SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        override fun onData(response: ValidationStatusResponse) {
                            if (response.status == "approved") {
                                view?.hideProgress()
                                view?.setProgressVisible(true)
                            } else if (response.status == "pending") {
                                // Still waiting for the push approval, ask again
                                pollValidationStatus()
                            } else {
                                view?.setProgressVisible(false)
                                view?.setConfirmButtonEnabled(false)
                                view?.hideProgress()
                                view?.getStringRes(R.string.push_validation_rejected_error)?.let { message ->
                                    view?.showError(message)
                                }
                            }
                        }
                    })
            )
        }
    }

    /**
     * Makes two chained calls: it sends the code for the payment, then on success fetches the
     * signature methods for the same payment id. Both results go to onSignatureInfoLoaded. Nothing
     * happens without a transferResponse.
     */
    fun requestTwoFactorCode() {
        transferResponse?.let {
            // Captures the presenter so the nested observer can add its disposable and reach the
            // view.
            val p = this
            addDisposable(
                sendTwoFactorCodeInteractor.sendTwoFactorCode(
                    paymentsId = transferResponse.paymentId
                ).subscribeWith(object :
                    SecureBaseObserver<SendCodeResponse>(view!!, true) {
                    override fun onData(response: SendCodeResponse) {
                        p.addDisposable(
                            getValidationSignatureInfoInteractor.getSignatureInfo(
                                id = transferResponse.paymentId
                            ).subscribeWith(object :
                                SecureBaseObserver<List<ValidationSignatureInfoResponse>>(p.view!!, false) {
                                override fun onData(infoList: List<ValidationSignatureInfoResponse>) {
                                    signatureInfoList = infoList
                                    onSignatureInfoLoaded(signatureInfoList, response)
                                }
                            })
                        )
                    }

                    // Before any validation id exists and while Authy is available, any error
                    // disables confirming, and a null body is not passed on. Afterwards only
                    // LimitExhausted with Authy available, or ChallengeLimitExhausted, disables
                    // it, and the body still goes to the default handling.
                    override fun handleErrorBody(body: ErrorBody?) {
                        if (validationId == null && isAuthyAvailable) {
                            view?.setConfirmEnabled(false)
                            body?.let { super.handleErrorBody(it) }
                        } else {
                            body?.let {
                                if ((isAuthyAvailable && it.code == "LimitExhausted") || it.code == "ChallengeLimitExhausted") {
                                    view?.setConfirmEnabled(false)
                                }
                                super.handleErrorBody(it)
                            }
                        }

                    }
                })
            )
        }
    }

    fun onSignatureInfoLoaded(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        // An empty method list means nothing needs approving, so the transfer can be submitted
        // directly.
        readyToConfirm = methods.isEmpty()
        if (!readyToConfirm) {
            hasPushApproval = methods.any {
                AuthMethodHelper.isOtpOrAuthy(
                    method = it.approveType
                )
            }
            // Replaces the earlier Authy flag with whether the server lists an Authy method.
            authyAvailable = methods.any { it.approveType == "Authy" }
            hasBiometric = methods.any { it.easyLoginMethod == "Biometric" }
            // Confirm is enabled and progress hidden exactly when a push-approval method exists.
            view?.setConfirmEnabled(hasPushApproval)
            view?.setProgressVisible(!hasPushApproval)

            // Only the first response sets the ids, so a resent code keeps the original
            // validation.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                if (isAuthyAvailable && !twoFactorRequired && hasPushApproval) {
                    // With several methods, follow the validation of the Authy one
                    if (methods.size > 1) {
                        // The [0] lookup finds an entry, because isAuthyAvailable was just derived
                        // from this list containing an Authy method. Example: methods [OTP, Authy]
                        // give size 2, so the Authy entry's validationId replaces the one from the
                        // send-code response.
                        validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    }
                    pollValidationStatus()
                    view?.onCancel()
                }
            }
        } else {
            view?.setProgressVisible(true)
        }
    }

    fun updateConfirmButton() {
        // Enabled whenever the entered code is not the empty string.
        view?.setConfirmButtonEnabled(view?.getPan() != "")
    }

    /**
     * Receives the push approval for this payment. After this call, confirmTransfer can read its
     * validation_id and the button is usable.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request

        view?.hideProgress()
        view?.setConfirmButtonEnabled(true)
    }

    fun setSkipBiometric(skip: Boolean) {
        skipBiometric = skip
    }

    fun setReadyToConfirm(ready: Boolean) {
        readyToConfirm = ready
    }

    fun setTwoFactorRequired(twoFactorRequired: Boolean) {
        this.twoFactorRequired = twoFactorRequired
    }

    /**
     * Approves the stored push request, then continues based on the biometric state. A given
     * signature is validated, a missing one triggers the prompt, and without biometric the
     * transfer is confirmed directly. Failure disables confirming and shows the approval error.
     * Does nothing when no approval request is stored.
     */
    fun confirmBiometric(signature: Signature? = null) {
        this.approvalRequest?.let { operation ->
            view?.showLoading()
            addDisposable(updateRequestInteractor.submitApproval(true, operation)
                .doOnComplete {
                    view?.hideLoading()
                    signatureConfirmed = true
                    if (signature != null && hasBiometric) {
                        validateBiometric(signature)
                    } else if (signature == null && hasBiometric) {
                        view?.showBiometricPrompt(sub)
                    } else {
                        confirmTransfer()
                    }

                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }.doOnError {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.setProgressVisible(false)
                    view?.setConfirmButtonEnabled(false)
                    view?.hideProgress()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let { message ->
                        view?.showError(message)
                    }
                    view?.hideLoading()
                }.subscribe({}, {}))
        }
    }

    /**
     * Signs paymentId with the supplied signature, Base64-encodes the result and submits it as a
     * Biometric approval. The id is empty when paymentId is unset.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val paymentId = this.paymentId
            val signValidationCode = paymentId?.let {
                signature.signOperation(
                    it
                )
            }

            val biometricSignature = Base64.encodeToString(signValidationCode, Base64.DEFAULT)

            val payload = ApproveValidationSignatureRequest(
                easyLoginMethod = "Biometric",
                id = paymentId ?: "",
                signature = biometricSignature
            )

            addDisposable(
                approveValidationSignatureInteractor.approveSignature(payload).subscribeWith(object :
                    ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }

                    // Trace for a push-approval payment: ready becomes false and skipBiometric
                    // true. confirmTransfer then takes the push branch, skips the prompt, marks
                    // ready and submits. Without push approval, ready becomes true and it submits
                    // at once.
                    override fun onSuccessResponse() {
                        setReadyToConfirm(!isPushApproval)
                        setSkipBiometric(isPushApproval)
                        confirmTransfer()
                    }
                })
            )
        }
    }

    /**
     * Reads the pass number from the repository on every access.
     */
    val ralriVelKey
        get() = ralriVelRepository.getPassNumber()

    /**
     * Throws NullPointerException when there is no session, no credentials or no phone number.
     */
    val userPhoneNumber
        get() = runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    /**
     * The TOTP is delivered to the callback rather than returned.
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    val isTwoFactorRequired
        get() = twoFactorRequired

    val isBiometricEnabled
        get() = hasBiometric

    val isTwilioDeviceRegistered
        get() = twilioAuth.isDeviceRegistered

    val isSignatureConfirmed
        get() = signatureConfirmed

    val isAuthyAvailable
        get() = authyAvailable

    /**
     * Matches an approval event to this payment by its operation_id detail. Returns false before
     * paymentId has been set.
     */
    fun isEventForPayment(event: ApprovalRequestEvent): Boolean {
        val paymentId = this.paymentId ?: return false
        return event.approvalRequest.hiddenDetails?.get("operation_id").equals(paymentId)
    }

    val isPushApproval get() = hasPushApproval
}
