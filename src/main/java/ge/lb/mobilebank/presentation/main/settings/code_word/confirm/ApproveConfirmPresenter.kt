/*
 * Runs the two-step confirmation screen for a code-word action. On first attach it requests an
 * operation code, then loads the validation methods for the returned id and sets up the view for
 * code entry, a biometric prompt or a PIN. onConfirmClicked routes each press by the current flags
 * and calls itself again once a biometric or push step has finished, then either approves the
 * operation or fetches the secret word, depending on useSecretWord. The mutable flags carry state
 * between the asynchronous callbacks, so onFirstAttach has to run before the methods arrive and
 * before any confirmation.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.user.interactor.ApproveOperationInteractor
import app.interactor.registration.GetSmsCodeInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.repository.RalriVelService
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.isOtpOrAuthy
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

import java.security.Signature

import kotlin.collections.first

class ApproveConfirmPresenter(
    operationId: String,
    twoFactorType: ApproveType,
    private var useSecretWord: Boolean,
    val type: CodeWordAction,
    private val getSMSCodeInteractor: GetSmsCodeInteractor,
    private val approveOperationInteractor: ApproveOperationInteractor,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val localDataProvider: LocalDataProvider,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<ApproveConfirmView>() {
    /**
     * Adopted only from the first code response (the null check in handleValidationMethods), so a
     * resend does not replace it; status polling uses it, and so does submission when no
     * confirmation is required.
     */
    private var validationId: String? = null
    /**
     * Set by setApprovalRequest; its "validation_id" hidden detail is sent when
     * requiresConfirmation is true, and approveWithBiometric does nothing while this is null.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * When true, onConfirmClicked skips method routing and submits at once; the OTP and biometric
     * steps set it to true to force that submission on the re-entrant call.
     */
    private var methodsEmpty = false
    private var hasOtpMethod = false
    var hasBiometricMethod = false
        private set
    var sub: String? = null
    private var biometricConfirmed = false
    private var biometricEnabled = false
    /**
     * onCodeChanged submits automatically as soon as the entered code is exactly this long.
     */
    private val pinLength = 4

    /**
     * Replaced by the id from the first code response, which is then used for resends, approval
     * and biometric signing.
     */
    var operationId: String = operationId
        private set

    var twoFactorType = twoFactorType
        private set

    /**
     * The default true is overwritten in onFirstAttach and again in handleValidationMethods.
     */
    var authyEnabled = true
        private set

    /**
     * Chooses the validation id source at submission: the approval request's hidden detail when
     * true, validationId when false.
     */
    var requiresConfirmation = true
        private set

    /**
     * Read again from the repository on every access; nothing is cached here.
     */
    val deviceToken get() = ralriVelRepository.getPassNumber()

    /**
     * Falls back to an empty string when there is no session or no phone number.
     */
    val phoneNumber get() = runtimeProvider.getSession()?.userCredentials?.phoneNumber.orEmpty()

    fun getTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }


    /**
     * Configures the screen from the methods list. For example, a single entry whose
     * easyLoginMethod is "Biometric" and whose type is not OTP gives hasOtpMethod false,
     * hasBiometricMethod true and an enabled confirm button.
     */
    fun handleValidationMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: GetSMSCodeResponse
    ) {
        methodsEmpty = methods.isEmpty()

        if (!methodsEmpty) {
            hasOtpMethod = methods.any { isOtpOrAuthy(it.approveType) }
            authyEnabled = methods.any { it.approveType == "Authy" }
            hasBiometricMethod = methods.any { it.easyLoginMethod == "Biometric" }

            if (hasOtpMethod) {
                // When several OTP-style methods exist, the first one in the list decides which
                // approval type is shown.
                val requiredType = methods.first { isOtpOrAuthy(it.approveType) }.approveType
                view?.showApprovalType(requiredType)
            }

            // Confirm stays disabled while a code still has to be entered.
            view?.setConfirmEnabled(!hasOtpMethod)

            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                operationId = sendTwoFactorResponse.id

                // Status polling starts here only for an Authy method when confirmation is not
                // required.
                if (authyEnabled && !requiresConfirmation && hasOtpMethod) {
                    // When there are several methods, the Authy entry's own validation id replaces
                    // the one taken from the code response.
                    if (methods.size > 1)
                        validationId = methods.first { it.approveType == "Authy" }.validationId

                    checkValidationStatus()
                }
            }

        } else {
            view?.setConfirmEnabled(true)
        }
    }

    /**
     * With methods present, the order is OTP, then biometric, then PIN. An OTP method plus a
     * biometric method that is not yet enabled shows the prompt; otherwise the method sets
     * methodsEmpty and calls itself again to submit.
     */
    fun onConfirmClicked() {
        if (!methodsEmpty) {
            if (hasOtpMethod) {
                if (hasBiometricMethod && !biometricEnabled)
                    sub?.let { view?.showBiometricPrompt(it) }
                else {
                    // Setting the flag before the recursive call sends that call to the submission
                    // path and stops further recursion.
                    methodsEmpty = true
                    onConfirmClicked()
                }

                return
            }

            if (hasBiometricMethod) {
                sub?.let { view?.showBiometricPrompt(it) }
                return
            }

            // Reached when methods exist but none is OTP or biometric.
            view?.showPinCode(false)
            return
        }

        // Submission path: it needs an attached view, and the non-null assertion throws if the
        // view is detached.
        view!!.apply {
            val enteredCode = view!!.enteredCode
            if (hasOtpMethod) {
                // An empty code is rejected silently only when Authy is off, because with Authy
                // the approval comes from the push response rather than a typed code.
                if (!authyEnabled && enteredCode.isEmpty()) {
                    return
                }

                view?.setConfirmEnabled(false)
            } else {
                // Without an OTP method, the validation id comes from validationId instead of the
                // approval request.
                requiresConfirmation = false
            }

            // Can be null when requiresConfirmation is true but no approval request has arrived
            // yet.
            val requestValidationId =
                if (requiresConfirmation)
                    approvalRequest?.hiddenDetails?.get("validation_id")
                else
                    validationId


            val responseObserver =
                object : ResponseObserver(this@ApproveConfirmPresenter.view!!) {
                    override fun onSuccessResponse() {

                        view?.showCodeWordSuccess(type)
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        // An invalid operation shows its first error message and closes the
                        // screen; first() throws if the errors list is empty.
                        if (errorBody?.code == "INVALIDOPERATION") {
                            view?.showDialogAndClose(
                                errorBody.errors.first()
                            )

                        } else {
                            super.onErrorResponse(errorBody)
                            // An OTP failure clears the code so it can be typed again; any other
                            // type shows the fallback.
                            if (twoFactorType == ApproveType.OTP) view?.resetCode()
                            else view?.showErrorFallback()
                        }
                    }
                }

            val code = this@ApproveConfirmPresenter.view?.enteredCode
                .orEmpty()


            // useSecretWord picks the endpoint: a plain approval, or a request that returns the
            // secret word for display.
            if (!useSecretWord)

                addDisposable(
                    approveOperationInteractor.approveOperation(
                        ApproveOperationRequest(
                            operationId, code,
                            validationId = requestValidationId
                        )
                    )
                        .subscribeWith(responseObserver)
                )

            else

                addDisposable(
                    approveOperationInteractor.getSecretWordView(
                        ApproveOperationRequest(
                            operationId,
                            code,
                            validationId = requestValidationId
                        )
                    )
                        .subscribeWith(object :
                            SecureBaseObserver<SecretWordViewResponse>(view!!, false) {
                            override fun onData(response: SecretWordViewResponse) {
                                view?.showSecretWord(response.secretWord)
                            }
                        })
                )

        }
    }

    /**
     * The code response is handled by ResendCodeObserver, which also reloads the validation
     * methods.
     */
    fun onNewSMSCodeClicked(showResent: Boolean = true) {
        view?.resetCode()
        addDisposable(
            getSMSCodeInteractor
                .sendOperationCode(
                    GetSMSCodeRequest(
                        id = operationId
                    )
                )
                .subscribeWith(ResendCodeObserver(showResent, view!!))
        )
    }


    /**
     * Triggers only on exact equality, so a code longer than pinLength never auto-submits.
     */
    fun onCodeChanged() {
        if (view!!.enteredCode.length == pinLength) {
            onConfirmClicked()
        }
    }

    /**
     * Arrival of a push approval request enables confirm and shows the pending state.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.showPendingApproval()
        view?.setConfirmEnabled(true)
    }

    /**
     * Accepts the pending approval request. On completion it validates the signature, asks for a
     * biometric prompt to obtain one, or re-enters onConfirmClicked when no biometric method
     * exists.
     */
    fun approveWithBiometric(signature: Signature? = null) {
        approvalRequest?.let { approvalRequest ->
            view?.showLoading()
            addDisposable(updateRequestInteractor.submitApproval(true, approvalRequest)
                .doOnComplete {
                    view?.hideLoading()
                    // Recorded before branching so that isBiometricConfirmed reports true even if
                    // the later steps fail.
                    biometricConfirmed = true
                    if (signature != null && hasBiometricMethod)
                        validateBiometric(signature)
                    else if (signature == null && hasBiometricMethod)
                        sub?.let { view?.showBiometricPrompt(it) }
                    else {
                        onConfirmClicked()
                    }

                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError { e ->
                    Log.d("DIGITAL PASS REQUEST", e.toString())
                    // A failed approval disables confirm and hides the waiting indicator, leaving
                    // the user unable to confirm from here.
                    view?.setConfirmEnabled(false)
                    view?.setWaitingVisible(false)
                    view?.getStringResource(R.string.tvilio_approve_error)?.let { view?.showMessage(it) }
                    view?.hideLoading()

                }
                .subscribe({}, {}))
        }
    }

    /**
     * Polls the status of validationId. Each "pending" response issues another request at once,
     * with no delay, and this repeats until the status changes.
     */
    private fun checkValidationStatus() {
        validationId?.let { id ->
            addDisposable(
                validationStatusInteractor.getStatus(id)
                    .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        override fun onData(response: ValidationStatusResponse) {
                            // "approved" enables confirm; any status other than approved or
                            // pending counts as a rejection.
                            when (response.status) {
                                "approved" -> {
                                    view?.showPendingApproval()
                                    view?.setConfirmEnabled(true)
                                    view?.setWaitingVisible(false)
                                }

                                "pending" -> {
                                    checkValidationStatus()
                                    view?.setWaitingVisible(true)
                                }

                                else -> {
                                    view?.setConfirmEnabled(false)
                                    view?.setWaitingVisible(false)

                                    view?.getStringResource(R.string.push_validation_rejected_error)
                                        ?.let { view?.showMessage(it) }
                                }
                            }
                        }
                    })
            )
        }
    }

    /**
     * Order matters: the credentials' sub is needed for biometric prompts, and authyEnabled must
     * be settled before the methods callback reads it.
     */
    override fun onFirstAttach() {
        view?.setConfirmEnabled(false)
        getUserInteractor.getUserCredentials()?.let { sub = it.sub }
        authyEnabled = localDataProvider.isAuthyEnabled()

        // The locally stored Authy setting counts only when the operation's type is AUTHY.
        if (twoFactorType != ApproveType.AUTHY)
            authyEnabled = false

        // NONE skips the code request entirely and makes confirmation submit directly, using
        // validationId.
        if (twoFactorType == ApproveType.NONE) {
            methodsEmpty = true
            view?.setConfirmEnabled(true)
            authyEnabled = false
            requiresConfirmation = false
        } else {
            onNewSMSCodeClicked(false)
        }
    }

    /**
     * Handles the code response and chains the request for validation methods, keyed by the
     * response id.
     */
    private inner class ResendCodeObserver(
        private val showResent: Boolean,
        view: ApproveConfirmView
    ) :
        SecureBaseObserver<GetSMSCodeResponse>(view, true) {
        override fun onData(response: GetSMSCodeResponse) {

            if (showResent) {
                view?.showCodeResent()
            }

            addDisposable(
                getValidationSignatureInfoInteractor.getSignatureInfo(response.id)
                    .subscribeWith(
                        MethodsObserver(
                            response, view!!
                        )
                    )
            )
        }

        /**
         * Keeps the code response so handleValidationMethods can take its validation id and
         * operation id.
         */
        private inner class MethodsObserver(
            private val smsCodeResponse: GetSMSCodeResponse,
            view: ApproveConfirmView,
        ) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view, true) {
            override fun onData(response: List<ValidationSignatureInfoResponse>) {

                handleValidationMethods(response, smsCodeResponse)
                // Loading is hidden only after the methods have been applied, so the screen never
                // shows a half-configured state.
                view?.hideLoading()
            }

        }
    }

    /**
     * Signs operationId, Base64-encodes the result and submits it as a "Biometric" signature; a
     * null signature does nothing.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val biometricSignature =
                Base64.encodeToString(it.signOperation(operationId), Base64.DEFAULT)

            addDisposable(
                approveValidationSignatureInteractor.approveSignature(
                    ApproveValidationSignatureRequest("Biometric", operationId.orEmpty(), biometricSignature)
                )
                    .subscribeWith(object :
                        ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            // With an OTP method: methodsEmpty false and biometricEnabled true, so
                            // the OTP branch goes on to submit. Without one: methodsEmpty true, so
                            // submission happens directly.
                            methodsEmpty = !isOtpMethod()
                            biometricEnabled = isOtpMethod()
                            onConfirmClicked()
                        }
                    })
            )
        }
    }

    /**
     * Lets the view override the routing flag read by onConfirmClicked.
     */
    fun setMethodsEmpty(boolean: Boolean) {
        methodsEmpty = boolean
    }

    /**
     * Lets the view mark the biometric step as done, so the OTP branch stops prompting.
     */
    fun setBiometricEnabled(boolean: Boolean) {
        biometricEnabled = boolean
    }

    fun isTwilioDeviceRegistered() = twilioAuth.isDeviceRegistered()
    fun isBiometricConfirmed() = biometricConfirmed
    fun isOtpMethod() = hasOtpMethod
}
