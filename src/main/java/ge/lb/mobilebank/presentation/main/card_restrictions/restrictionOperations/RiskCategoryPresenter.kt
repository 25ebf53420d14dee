/*
 * Drives the screen that changes a card's risk-category restrictions and gets the change approved
 * by a push approval, a typed code or a biometric signature. onResendClicked fetches a two-factor
 * session and then its signature-info list, and handleApprovalMethods turns that list into the
 * flags emptyMethods, hasApproveType, authyAvailable and biometricAvailable. onConfirmClicked
 * reads those flags to choose the next step: a prompt, or the final change request.
 * confirmBiometric and validateBiometric call back into it once their own requests succeed. All
 * state lives in mutable fields shared by these callbacks, and the change request needs paymentId,
 * so a resend must succeed before confirming.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

import android.util.Base64
import android.util.Log

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback

import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.credit.ChangeRiskCategoryUseCase
import app.credit.RiskCategoryTwoFactorFetcher
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.repository.RalriVelService
import app.feature.base.BasePresenter
import f.a.a.e.a.session.GetUserCredentialsInteractor

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.credit.ChangeRiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskyCategoryTwoFactorModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.RiskCategoryType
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

import java.security.Signature

class RiskCategoryPresenter(
    private val card: CardModel,
    private val twilioAuth: TwilioAuth,
    private val changeRiskyCategoryIntegrator: ChangeRiskCategoryUseCase,
    private val ralriVelRepository: RalriVelService,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val changeRiskyCategoryTwoFactorIntegrator: RiskCategoryTwoFactorFetcher,
    private val localDataProvider: LocalDataProvider,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<RestrictionOperationsView>() {

    /**
     * Set from the first two-factor response. Push events are matched against it, it is the value
     * signed for biometrics, and the change request requires it to be non-null.
     */
    private var paymentId: String? = null
    /**
     * Pushed request stored by setApprovalRequest. confirmBiometric does nothing until it is
     * present, and on a first attempt its hidden "validation_id" becomes the target id.
     */
    private var approvalRequest: ApprovalRequest? = null
    private var validationId: String? = null
    /**
     * Assigned only when the signature-info call in onResendClicked returns; reading it before
     * then throws.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>

    /**
     * When true, onConfirmClicked skips choosing a method and sends the change request directly.
     */
    private var emptyMethods: Boolean = false
    private var biometricAttempted = false
    private var biometricConfirmed = false
    private var hasApproveType = false
    private var biometricAvailable = false
    /**
     * Taken from the user credentials on first attach and passed to every biometric prompt; if
     * there were no credentials it stays unset, and reading it throws.
     */
    lateinit var sub: String
    private var riskCategoryChanges: ArrayList<RiskCategoryType> = ArrayList()
    private var authyAvailable = true
    private var firstAttempt = true

    override fun onFirstAttach() {

        view?.setSubmitEnabled(false)
        view?.setShimmerVisible(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }

        view?.showCardRestrictions(card)

        // Only the starting value; handleApprovalMethods and the resend response can overwrite it.
        authyAvailable = localDataProvider.isAuthyEnabled()

    }


    /**
     * Submits the held push request as approved and hands the optional signature to
     * onBiometricConfirmed on completion. The empty error consumer in subscribe keeps the error,
     * already handled by doOnError, from surfacing as unhandled.
     */
    fun confirmBiometric(signature: Signature? = null) {
        approvalRequest?.let { approvalRequest ->
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(true, approvalRequest)
                .doOnComplete { onBiometricConfirmed(signature) }
                .doOnError(::onBiometricError)
                .subscribe({}, {})
                .let(::addDisposable)
        }
    }

    private fun onBiometricConfirmed(signature: Signature?) {
        view?.hideLoading()
        biometricConfirmed = true
        // With a signature and biometrics offered, it signs at once; with biometrics but no
        // signature, the view prompts; without biometrics, the flow goes on through
        // onConfirmClicked.
        when {
            signature != null && biometricAvailable -> validateBiometric(signature)
            signature == null && biometricAvailable -> view?.showBiometricPrompt(sub)
            else -> onConfirmClicked()
        }
        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    /**
     * Resets the screen after a failed push approval: submit disabled, progress hidden, flow
     * cancelled and the error text shown.
     */
    private fun onBiometricError(e: Throwable) {
        Log.d("DIGITAL PASS REQUEST", e.toString())
        view?.setSubmitEnabled(false)
        view?.setProgressVisible(false)
        view?.onCancel()
        view?.getStringRes(R.string.tvilio_approve_error)?.let { view?.showError(it) }
        view?.hideLoading()
    }

    // Polls until the push validation is no longer pending.
    fun checkValidationStatus() {
        // Each "pending" answer sends a new request at once, with no delay, and adds a new
        // disposable. "approved" enables submit, and any other status cancels with the rejection
        // message. The observer takes view!!, so calling this with no view attached throws.
        validationId?.let { validationId ->
            validationStatusInteractor.getStatus(validationId)
                .subscribeWith(object : SecureBaseObserver<ValidationStatusResponse>(
                    view!!, false
                ) {
                    override fun onData(response: ValidationStatusResponse) {
                        if (response.status == "approved") {
                            view?.hideProgress()
                            view?.setSubmitEnabled(true)
                        } else if (response.status == "pending")
                            checkValidationStatus()
                        else {
                            view?.setSubmitEnabled(false)
                            view?.setProgressVisible(false)
                            view?.onCancel()
                            view?.getStringRes(R.string.push_validation_rejected_error)
                                ?.let { view?.showError(it) }
                        }
                    }
                }).let(::addDisposable)
        }
    }

    /**
     * For example, a list with an "Authy" entry and a "Biometric" easy-login entry sets
     * authyAvailable and biometricAvailable. hasApproveType is set only if AuthMethodHelper counts
     * one of the types. When it is set, the shimmer shows and submit stays disabled until an
     * approval arrives.
     */
    fun handleApprovalMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        emptyMethods = methods.isEmpty()
        if (!emptyMethods) {
            hasApproveType = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            authyAvailable = methods.any { it.approveType == "Authy" }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }

            view?.setShimmerVisible(hasApproveType)
            view?.setSubmitEnabled(!hasApproveType)
            // Only the first response stores the ids; later calls keep the original validationId
            // and paymentId.
            if (this.validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Push polling starts only on a non-first attempt. The Authy filter always finds
                // an entry, because authyAvailable was just computed from the same list.
                if (isAuthyAvailable() && !firstAttempt && hasApproveType) {
                    if (methods.size > 1) {
                        validationId = methods.filter {
                            it.approveType == "Authy"
                        }[0].validationId
                    }
                    checkValidationStatus()
                    view?.onRalriVelRequestSent()
                }
            }
        } else {
            // With no methods left, submit is enabled at once, and an existing paymentId is kept.
            if (paymentId == null) paymentId = sendTwoFactorResponse.paymentId
            view?.setSubmitEnabled(true)
        }

    }

    fun getRalriVelId() = ralriVelRepository.getPassNumber()

    fun getPaymentId() = paymentId

    /**
     * Throws if the session, its credentials or the phone number is missing.
     */
    fun getPhoneNumber() =
        runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isFirstAttempt() = firstAttempt

    /**
     * Keeps only the types flagged isChanged. A null current category or type list makes the cast
     * or the !! throw. Any change shows the confirmation, and none resets the checkbox.
     */
    fun updateRiskCategoryChanges() {
        riskCategoryChanges.clear()
        riskCategoryChanges =
            card.currentRiskCategory?.riskCategoryTypes?.filter { it.isChanged } as ArrayList<RiskCategoryType>
        when {
            card.currentRiskCategory!!.riskCategoryTypes!!.any { it.isChanged } -> view?.showConfirmation()
            else -> view?.resetCheckBox()
        }
    }

    fun isBiometricAvailable() = biometricAvailable

    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()

    fun isBiometricConfirmed() = biometricConfirmed

    fun isAuthyAvailable() = authyAvailable

    /**
     * True only when paymentId is set and the event's hidden "operation_id" equals it; a missing
     * key compares as false.
     */
    fun isOperationEvent(event: ApprovalRequestEvent) =
        paymentId?.let {
            event.approvalRequest.hiddenDetails?.get("operation_id").equals(it)
        } ?: false

    fun hasApproveTypeMatch() = hasApproveType

    fun onConfirmClicked() {
        // Approval methods are still outstanding: ask for biometrics or the PIN first.
        if (!emptyMethods) {
            // With a code-type method, biometrics are prompted once. After an attempt, or with no
            // biometrics, emptyMethods is set and the recursive call skips this block to send.
            // Without a code-type method, the choice is between the biometric prompt and the PIN.
            when {
                hasApproveType -> when {
                    biometricAvailable -> {
                        if (biometricAttempted.not())
                            view?.showBiometricPrompt(sub)
                        else {
                            emptyMethods = true
                            onConfirmClicked()
                        }
                    }
                    else -> {
                        emptyMethods = true
                        onConfirmClicked()
                    }
                }
                biometricAvailable -> view?.showBiometricPrompt(sub)
                else -> view?.showPinCode()
            }
            return
        }

        // Needs an attached view; getEnteredCode must not return null.
        val code = view?.getEnteredCode()!!

        // With a code-type method, sending proceeds only if Authy is offered or a code was typed;
        // otherwise it returns without feedback. Without one, clearing firstAttempt makes the
        // target id come from validationId.
        if (hasApproveType) {
            if (isAuthyAvailable() || code.isNotEmpty()) {
                view?.setSubmitEnabled(false)
            } else return
        } else {
            firstAttempt = false
        }

        // If neither source has an id, the request carries an empty target id.
        val targetId = if (firstAttempt) approvalRequest?.hiddenDetails?.get("validation_id") else validationId

        // Each changed value is turned to the one the box now shows before sending, once: the
        // change flags are cleared, so a second submit (after a wrong code) sends the same values.
        riskCategoryChanges.forEach {
            if (it.insideCountryChanged)
                it.insideCountry = !it.insideCountry
            if (it.outsideCountryChanged)
                it.outsideCountry = !it.outsideCountry
            it.insideCountryChanged = false; it.outsideCountryChanged = false
        }

        // paymentId!! throws unless a resend has already succeeded.
        changeRiskyCategoryIntegrator.changeRiskCategory(
            ChangeRiskCategoryRequest(
                card.id,
                paymentId!!,
                targetId ?: "",
                code,
                riskCategoryChanges
            )
        ).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                view?.showSuccessResult()
            }

            override fun onErrorResponse(errorBody: ErrorBody?) {
                // Invalid-code and code-limit errors go to the base observer's handling; any other
                // error shows the error result.
                when (errorBody?.code) {
                    "OtpNotValidate", "OtpLimitExhaust" -> super.onErrorResponse(errorBody)
                    else -> view?.showErrorResult()
                }
            }

        }).let(::addDisposable)
    }

    /**
     * Requests a new two-factor session for paymentId, which is null before the first response.
     * The returned session id and validation id go positionally into a SendCodeResponse, whose
     * paymentId then fetches the signature info that feeds handleApprovalMethods.
     */
    fun onResendClicked() {
        changeRiskyCategoryTwoFactorIntegrator.loadRiskCategoryTwoFactor(RiskCategoryRequest(paymentId))
            .subscribeWith(object :
                SecureBaseObserver<RiskyCategoryTwoFactorModel>(view!!) {
                override fun handleErrorBody(body: ErrorBody?) {
                    when {
                        // Before any validationId exists and while Authy is offered, the shimmer
                        // is hidden ahead of the default handling. Otherwise it is hidden only for
                        // the limit codes shown, and the default handling always runs.
                        validationId == null && isAuthyAvailable() -> {
                            view?.setShimmerVisible(false)
                            body?.let { super.handleErrorBody(it) }
                        }
                        else -> body?.let {
                            when {
                                (isAuthyAvailable() && it.code == "LimitExhausted") || it.code == "ChallengeLimitExhausted" -> view?.setShimmerVisible(false)
                            }
                            super.handleErrorBody(it)
                        }
                    }
                }

                override fun onData(response: RiskyCategoryTwoFactorModel) {
                    view?.openApproveType(response.twoFactorType ?: "")
                    // Any type other than "Authy" turns Authy off for every later decision.
                    if (response.twoFactorType != "Authy")
                        authyAvailable = false
                    val sendTwoFactorResponse = SendCodeResponse(
                        response.sessionId,
                        response.validationId
                    )
                    getValidationSignatureInfoInteractor.getSignatureInfo(sendTwoFactorResponse.paymentId)
                        .subscribeWith(object :
                            SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                signatureInfoList = response
                                handleApprovalMethods(signatureInfoList, sendTwoFactorResponse)
                            }
                        }).let(::addDisposable)
                }

            }).let(::addDisposable)
    }

    /**
     * Submit is enabled only while the entered code is non-empty.
     */
    fun updateConfirmButton() {
        view?.setSubmitEnabled(view?.getEnteredCode() != "")
    }

    /**
     * An arriving push request ends the wait and enables submit.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setSubmitEnabled(true)
    }

    fun setBiometricAttempted(attempted: Boolean) {
        biometricAttempted = attempted
    }

    fun setEmptyMethods(empty: Boolean) {
        emptyMethods = empty
    }

    fun setFirstAttempt(first: Boolean) {
        firstAttempt = first
    }

    /**
     * Signs paymentId with the unlocked Signature, Base64-encodes the result and submits it as a
     * "Biometric" approval; a null signature does nothing.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {

            val biometricSignature =
                Base64.encodeToString(
                    paymentId?.let { id ->
                        it.signOperation(
                            id
                        )
                    }, Base64.DEFAULT
                )

            approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest(
                    "Biometric",
                    paymentId.orEmpty(),
                    biometricSignature
                )
            ).subscribeWith(object : ResponseObserver(view!!) {
                // With a code-type method, emptyMethods stays false and biometricAttempted becomes
                // true, so onConfirmClicked sets emptyMethods itself and sends with the code.
                // Without one, emptyMethods becomes true and the change is sent directly.
                override fun onSuccessResponse() {
                    setEmptyMethods(!hasApproveTypeMatch())
                    setBiometricAttempted(hasApproveTypeMatch())
                    onConfirmClicked()
                }

                override fun onErrorResponse(errorBody: ErrorBody?) {
                    super.onErrorResponse(errorBody)
                }
            }).let(::addDisposable)
        }
    }
}
