/*
 * Drives the confirmation step of a card PIN reset. On first attach it requests a two-factor
 * challenge, loads the user's signature methods for the returned payment id, and uses that list to
 * decide whether the view shows OTP/Authy inputs, a biometric prompt or a plain PIN field. The
 * mutable flags below are the shared state: onConfirmClicked reads them and either routes to a
 * prompt or, once noSignatureMethods is true, submits the reset with the entered code.
 * confirmBiometric and validateBiometric approve the pending Twilio request and sign the payment
 * id, then call onConfirmClicked again with adjusted flags. checkValidationStatus polls an Authy
 * approval until it leaves the pending state.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.repository.RalriVelService
import app.priterix.usecase.ResetCardPinUseCase
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase
import app.ralrivel.usecase.TwilioApprovalUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.dispatchAuthMethod
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.isOtpOrAuthy
import ge.lb.mobilebank.presentation.helper.signOperation

import java.security.Signature

/**
 * cardModel is nullable here, but onFirstAttach and the reset request dereference it with !!, so a
 * card must be supplied before the view attaches.
 */
class ResetCardPinConfirmPresenter(private val cardModel: CardModel?,
                                   private val twilioAuth: TwilioAuth,
                                   private val localDataProvider: LocalDataProvider,
                                   private val ralriVelRepository: RalriVelService,
                                   private val validationStatusInteractor: ValidationStatusUseCase,
                                   private val sendTwoFactorResetCardPinInteractor: SendTwoFactorResetCardPinUseCase,
                                   private val resetCardPinInteractor: ResetCardPinUseCase,
                                   private val updateRequestInteractor: TwilioApprovalUseCase,
                                   private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
                                   private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
                                   private val getUserInteractor: GetUserCredentialsInteractor) :
    BasePresenter<ResetCardPinConfirmView>() {

    /**
     * Assigned only after signature info loads; because it is lateinit, reading it earlier throws.
     */
    private lateinit var signatureInfoList : List<ValidationSignatureInfoResponse>
    /**
     * Together with paymentId, taken from the first successful challenge and then kept, because
     * each assignment first checks that validationId is still null.
     */
    private var validationId: String? = null
    private var paymentId: String? = null
    /**
     * Set in onFirstAttach only when user credentials exist; showSub reads it, so it must be set
     * before any biometric prompt.
     */
    lateinit var sub: String
    /**
     * True when at least one returned method is OTP or Authy.
     */
    private var hasApprovalMethod = false
    /**
     * Starts true, is replaced in onFirstAttach by the locally stored value, and is replaced again
     * by whether the method list contains an Authy entry.
     */
    private var authyAvailable = true
    private var biometricAvailable = false
    /**
     * Supplied by the view through setApprovalRequest; confirmBiometric does nothing while it is
     * null, and a PIN-required reset reads its validation_id hidden detail.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * When true, onConfirmClicked stops routing to prompts and submits the reset request instead.
     */
    private var noSignatureMethods = false
    /**
     * Set after a successful biometric approval, so the next onConfirmClicked skips the biometric
     * prompt.
     */
    private var biometricRetried = false
    private var biometricConfirmed = false
    /**
     * Defaults to true, so Authy polling in onSignatureMethodsLoaded only starts if
     * setPinRequired(false) was called before the method list arrives.
     */
    private var pinRequired = true

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Confirm stays disabled and signature inputs stay hidden until the method list decides
        // otherwise.
        view?.setConfirmEnabled(false)
        view?.showSignatureMethods(false)
        val userCredentials = getUserInteractor.getUserCredentials()
        if (userCredentials != null) {
            sub = userCredentials.sub
        }
        view?.showCard(cardModel!!)
        authyAvailable = localDataProvider.isAuthyAvailable()
        // Starts the challenge at once, with paymentId still null.
        onResendClicked()
    }

    /**
     * Enables confirm whenever the entered PIN is not empty, so a single typed digit is enough.
     */
    fun updateConfirmButton() {
        view?.setConfirmEnabled(
            view?.getPin() != ""
        )
    }

    fun onResendClicked() {
        // The first call sends a null paymentId; a resend after signature info has loaded carries
        // the stored one, and the second field is always 0 here.
        addDisposable(sendTwoFactorResetCardPinInteractor.sendTwoFactorResetCardPin(SendTwoFactorResetCardPinModel(paymentId, 0))
            .subscribeWith(object : SecureBaseObserver<InitiateCreditInfoRegisterResponseModel>(view!!) {
                // A null body is passed on to the base handler in neither branch; before any
                // validation id exists with Authy available, the methods are hidden even for a
                // null body.
                override fun handleErrorBody(body: ErrorBody?) {
                    // no validation id yet while authy is available
                    if (validationId == null && isAuthyAvailable()) {
                        view?.showSignatureMethods(false)
                        if (body != null) {
                            super.handleErrorBody(body)
                        }
                    } else if (body != null) {
                        // otp/authy limit errors hide the signature methods
                        if (isAuthyAvailable() && body.code == "LimitExhausted" ||
                            body.code == "ChallengeLimitExhausted") {
                            // Since && binds tighter than ||, ChallengeLimitExhausted hides the
                            // methods whether or not Authy is available, while LimitExhausted does
                            // so only when it is.
                            view?.showSignatureMethods(false)
                        }
                        super.handleErrorBody(body)
                    }
                }

                // Chains a second request: signature methods are fetched for the new challenge's
                // payment id, then passed with the same response to onSignatureMethodsLoaded so it
                // can store the ids.
                override fun onData(response: InitiateCreditInfoRegisterResponseModel) {
                    val sendCodeResponse = SendCodeResponse(response.sessionId, response.validationId)
                    addDisposable(getValidationSignatureInfoInteractor.getSignatureInfo(sendCodeResponse.paymentId)
                        .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                signatureInfoList = response
                                onSignatureMethodsLoaded(
                                    signatureInfoList,
                                    sendCodeResponse,
                                )
                            }
                        }))
                }
            }))
    }

    // set flags based on available signature methods
    fun onSignatureMethodsLoaded(methods: List<ValidationSignatureInfoResponse>,
                                 sendCodeResponse: SendCodeResponse) {
        // An empty list leaves nothing to sign with, so confirm is enabled at once and the next
        // click submits directly with the stored validation id.
        noSignatureMethods = methods.isEmpty()
        if (noSignatureMethods) {
            view?.setConfirmEnabled(true)
            // Ids are stored only on the first load, so later resends keep the original validation
            // and payment ids.
            if (this.validationId == null) {
                validationId = sendCodeResponse.validationId
                paymentId = sendCodeResponse.paymentId
            }
        } else {
            // if user has OTP/Authy method enabled or not
            hasApprovalMethod = methods.any { isOtpOrAuthy(it.approveType) }
            // if user has authy enabled or not
            authyAvailable = methods.any { it.approveType == "Authy" }
            // Every flag is recomputed on each load; for example, a list with only an OTP entry
            // sets hasApprovalMethod true and authyAvailable and biometricAvailable false.
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            if (hasApprovalMethod) {
                // Only the first OTP/Authy entry chooses the input the view shows; the filter
                // cannot be empty because hasApprovalMethod is true.
                val approvalType = methods.filter { isOtpOrAuthy(it.approveType) }[0].approveType
                dispatchAuthMethod(approvalType, view)
            }
            view?.showSignatureMethods(hasApprovalMethod)
            // enable confirm button only if user has no Otp/Authy method
            view?.setConfirmEnabled(!hasApprovalMethod)
            if (this.validationId == null) {
                validationId = sendCodeResponse.validationId
                paymentId = sendCodeResponse.paymentId
                // poll the validation status if authy is available
                // and no pin code is required
                if (isAuthyAvailable() && !pinRequired && hasApprovalMethod) {
                    // An Authy entry must exist because authyAvailable was just derived from this
                    // list; with methods [OTP, Authy], polling uses the Authy entry's own
                    // validation id instead of the challenge's.
                    if (methods.size > 1) {
                        this.validationId = methods.filter { it.approveType == "Authy" }[0]
                            .validationId
                    }
                    // Polling enables confirm once the status comes back approved.
                    this.checkValidationStatus()
                    // if user has Otp/Authy enabled show timer for Otp/Authy resend
                    view?.showResendTimer()
                }
            }
        }
    }

    // attempt PIN code confirmation for approval
    fun onConfirmClicked() {
        // First phase: while signature methods are still in play, a click only routes to a prompt,
        // and the state changes it makes send later calls to the submission branch.
        if (!noSignatureMethods) {
            if (hasApprovalMethod) {
                // Biometric comes first when offered and not yet used; after validateBiometric
                // succeeds, biometricRetried is true and this step is skipped.
                if (biometricAvailable && !biometricRetried) {
                    // if biometric method is available
                    // and has not tried previously show request
                    view?.showSub(sub)
                    return
                }
                // continue without signature methods
                noSignatureMethods = true
                // Recursing with the flag set reaches the submission branch on the same click, so
                // an OTP-only user goes straight to the PIN check.
                onConfirmClicked()
                return
            }
            // Without OTP/Authy, noSignatureMethods stays false here, so submission waits for
            // validateBiometric or setNoSignatureMethods.
            if (biometricAvailable) {
                view?.showSub(sub)
            } else {
                view?.showPinCode()
            }
        } else {
            // Second phase: this needs an attached view, because !! throws when getPin yields
            // null.
            val pinCode: String = view?.getPin()!!
            if (hasApprovalMethod) {
                // Only users without Authy are stopped by an empty code, and the return gives no
                // message; Authy users may submit an empty code.
                if (!isAuthyAvailable()) {
                    if (pinCode.isEmpty()) {
                        return
                    }
                }
                // if Otp/Authy methods are available handle according to specification
                view?.setConfirmEnabled(false)
            } else {
                // Without approval methods the stored validation id is used below, and pinRequired
                // stays false from then on.
                pinRequired = false
            }

            // when a pin is required the validation id comes from the hidden details
            // of the approval request, otherwise the stored one is used
            val validationId = if (pinRequired) approvalRequest?.hiddenDetails?.get("validation_id")
            else this.validationId
            // paymentId must already be set by the first signature load or !! throws; a missing
            // validation id is sent as an empty string.
            addDisposable(resetCardPinInteractor.resetCardPin(
                ResetCardPinRequestModel(
                    cardId = cardModel!!.id,
                    sessionId = paymentId!!,
                    otp = pinCode,
                    validationId = validationId.orEmpty()
                )
            ).subscribeWith(object : ResponseObserver(view!!) {
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    // Assumes a non-null body with at least one message for the three known codes;
                    // other codes log a failure event, show the error and enable confirm again.
                    if (errorBody!!.code == "MaxCountReached") {
                        view?.showOtpLimitError(errorBody.errors[0], "MaxCountReached")
                    } else if (errorBody.code == "OtpNotValidate") {
                        view?.showOtpNotValid(errorBody.errors[0])
                    } else if (errorBody.code == "OtpLimitExhaust") {
                        view?.showOtpLimitError(errorBody.errors[0], "OtpLimitExhaust")
                    } else {
                        view?.trackEvent("reset_card_pin_fail")
                        super.onErrorResponse(errorBody)
                        // Only unknown codes re-enable confirm; the three known codes leave its
                        // state as it was.
                        view?.setConfirmEnabled(true)
                    }
                }

                override fun onSuccessResponse() {
                    // On success this only records the success event.
                    view?.trackEvent("reset_card_pin_success")
                }
            }))
        }
    }

    // biometric approval confirmation and authy continuation
    fun confirmBiometric(signature: Signature? = null) {
        // Does nothing until setApprovalRequest has supplied a request.
        approvalRequest?.let { request: ApprovalRequest ->
            view?.showLoading()
            // The work happens in doOnComplete and doOnError; the empty lambdas passed to
            // subscribe start the chain and keep errors from reaching RxJava's global error
            // handler.
            updateRequestInteractor.submitApproval(true, request).doOnComplete {
                view?.hideLoading()
                // With a signature and biometric available this goes on to validateBiometric.
                // Without a signature it re-opens the sub prompt, and without biometric it
                // continues through onConfirmClicked.
                biometricConfirmed = true
                // if biometric succeeded and has signature confirm request
                if (signature != null && biometricAvailable) {
                    validateBiometric(signature)
                } else {
                    // shows sub request again without a signature
                    if (signature == null && biometricAvailable) {
                        view?.showSub(sub)
                    } else {
                        // continue reset card pin flow
                        onConfirmClicked()
                    }
                }
                Log.d("DIGITAL PASS REQUEST", "Confirmed")
            }
                .doOnError { error ->
                    Log.d("DIGITAL PASS REQUEST", error.toString())
                    // Any failure disables confirm, cancels the flow in the view and shows the
                    // error string when it resolves.
                    view?.apply {
                        setConfirmEnabled(false)
                        setProgressVisible(false)
                        onCancel()
                        getStringRes(R.string.tvilio_approve_error)?.let { showError(it) }
                        hideLoading()
                    }
                }
                .subscribe({}, {})
        }
    }

    // approves the request by signing the payment id with the biometric signature
    fun validateBiometric(signature: Signature?) {
        // A null signature does nothing.
        signature?.let {
            // The payment id is signed and Base64-encoded, and the same id, or an empty string, is
            // sent as the request id.
            val byteArray: ByteArray? = paymentId?.let { paymentId -> signature.signOperation(paymentId) }
            val encodedSignature = Base64.encodeToString(byteArray, Base64.DEFAULT)
            addDisposable(approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest(
                    easyLoginMethod = "Biometric",
                    id = paymentId ?: "",
                    signature = encodedSignature
                )
            )
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }

                    override fun onSuccessResponse() {
                        // With approval methods, noSignatureMethods false and biometricRetried
                        // true make onConfirmClicked skip the prompt and recurse into submission;
                        // without them, noSignatureMethods true submits directly.
                        noSignatureMethods = !hasApprovalMethod
                        biometricRetried = hasApprovalMethod
                        onConfirmClicked()
                    }
                }))
        }
    }

    // checks for Otp/Authy approval status
    fun checkValidationStatus() {
        // Does nothing without a validation id.
        validationId?.let { id ->
            addDisposable(validationStatusInteractor.getStatus(id)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                    override fun onData(response: ValidationStatusResponse) {
                        if (response.status == "approved") {
                            view?.hideProgress()
                            view?.setConfirmEnabled(true)
                        } else if (response.status == "pending") {
                            // A pending status is queried again at once with no delay, and each
                            // round adds a new disposable until the status changes.
                            checkValidationStatus()
                        } else {
                            // Any status other than approved or pending is handled as a rejection.
                            view?.setConfirmEnabled(false)
                            view?.setProgressVisible(false)
                            view?.onCancel()
                            view?.getStringRes(R.string.push_validation_rejected_error)
                                ?.let { view?.showError(it) }
                        }
                    }
                }))
        }
    }

    // methods to control resetting card pin flow
    fun getPaymentId() = this.paymentId
    /**
     * The view uses these accessors and setters to read and change the flags that onConfirmClicked
     * and the biometric methods consult.
     */
    fun isBiometricConfirmed() = biometricConfirmed
    fun setBiometricRetried(retried: Boolean) {
        biometricRetried = retried
    }
    fun hasApprovalMethodSet() = hasApprovalMethod
    fun isAuthyAvailable() = authyAvailable
    fun isBiometricAvailable() = biometricAvailable
    /**
     * Receiving a request hides progress and enables confirm, which is how approval-based flows
     * become confirmable.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setConfirmEnabled(true)
    }
    fun setNoSignatureMethods(noSigMethods: Boolean) {
        noSignatureMethods = noSigMethods
    }
    fun setPinRequired(required: Boolean) {
        pinRequired = required
    }
    fun isPinRequired() = pinRequired
    /**
     * Throws when the session, credentials or phone number is null, because of the !!.
     */
    fun getPhoneNumber(): String = runtimeProvider.getSession()?.userCredentials?.phoneNumber!!
    fun getUserRalriVelData() = ralriVelRepository.getPassNumber()
    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()
    /**
     * The TOTP comes back through the callback, not as a return value.
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

}
