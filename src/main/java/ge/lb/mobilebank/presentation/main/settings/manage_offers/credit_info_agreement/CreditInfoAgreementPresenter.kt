/*
 * Drives the credit-info agreement screen: on first attach it loads the agreement HTML, rewrites a
 * few style and heading fragments and shows it, then onTermsChecked starts a two-factor session
 * whose signature methods decide how the user must confirm. Those methods set shared flags
 * (methodsEmpty, isPushApprovalEnabled, isBiometricAvailable, isTwoFactorEnable,
 * isUseApprovalRequest), and onConfirmClicked reads them to choose between a biometric prompt, a
 * PIN entry or the final activate call. Push approvals arrive through setApprovalRequest and
 * requestBiometricApproval, and biometric signatures through validateBiometric. Both paths come
 * back to onConfirmClicked once their step succeeds. The sessionId and validationId taken from the
 * send and signature-info responses key every later request.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement

import android.util.Base64
import android.util.Log
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import app.creditinfo.api.ActivateCreditInfo
import app.creditinfo.api.CreditInfoAgreementHtml
import app.creditinfo.api.ResendCreditInfoTwoFactorCode
import app.creditinfo.api.SendCreditInfoTwoFactorCode
import app.data.local.LocalDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.feature.base.BasePresenter
import app.repository.RalriVelService
import app.runtime.RuntimeDataProvider
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.credit_info.ActivateCreditInfoRequest
import ge.lb.mobilebank.data.models.network.credit_info.CreditInfoTwoFactorResendRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.AuthMethodListener
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature
import okhttp3.ResponseBody

class CreditInfoAgreementPresenter(
    private val getCreditInfoAgreementHtmlInteractor: CreditInfoAgreementHtml,
    private val sendCreditInfoTwoFactorCodeInteractor: SendCreditInfoTwoFactorCode,
    private val resendCreditInfoTwoFactorCodeInteractor: ResendCreditInfoTwoFactorCode,
    private val activateCreditInfoInteractor: ActivateCreditInfo,
    private val twilioAuth: TwilioAuth,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val ralriVelUpdateRequestInteractor: TwilioApprovalUseCase,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<CreditInfoAgreementView>() {
    /**
     * Assigned only in processSignatureMethods, and only while still null, so later signature-info
     * rounds after a resend never replace it. It keys status polling, and it is the activation
     * value when approval requests are not in use.
     */
    private var validationId: String? = null
    /**
     * Written by onTermsChecked and again in processSignatureMethods. Resend, signature info,
     * activation, the biometric signature and matchesOperation all use it, with "" sent when it is
     * null.
     */
    var sessionId: String? = null
    /**
     * Set only through setApprovalRequest. Its hidden "validation_id" detail becomes the
     * activation value while isUseApprovalRequest is true.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Holds the latest signature-info response. It is read only right after it is assigned in
     * getValidationSignatureInfo.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * Besides recording an empty method list, true also sends the next onConfirmClicked straight
     * to activation. onTermsChecked sets it for a "None" two-factor type, and the biometric paths
     * set it once their step has passed.
     */
    private var methodsEmpty: Boolean = false
    private var isUserConfirmed: Boolean = false
    /**
     * Set when a push approval has been submitted, and exposed through isConfirmed.
     */
    private var biometricConfirmed: Boolean = false
    private var isPushApprovalEnabled: Boolean = false
    private var isBiometricAvailable: Boolean = false
    /**
     * Assigned in onFirstAttach only when user credentials come back. It is passed to every
     * showBiometricPrompt call.
     */
    lateinit var sub: String
    /**
     * Starts true, is then overwritten from local data in onFirstAttach, and ends up true only
     * when a signature method has approveType "Authy".
     */
    private var isTwoFactorEnable = true
    private var isUseApprovalRequest = true

    fun getDigipassId(): String {
        return ralriVelRepository.getPassNumber()
    }

    fun getPhoneNumber(): String {
        // The !! throws if there is no session, no credentials or no phone number.
        return runtimeDataProvider.getSession()?.userCredentials?.phoneNumber!!
    }


    fun isUseApprovalRequest(): Boolean {
        return isUseApprovalRequest
    }

    fun isBiometricAvailable(): Boolean {
        return isBiometricAvailable
    }

    fun isDeviceRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }

    fun isConfirmed(): Boolean {
        return biometricConfirmed
    }

    fun isTwoFactorEnabled(): Boolean {
        return isTwoFactorEnable
    }

    fun isPushApprovalEnabled(): Boolean {
        return isPushApprovalEnabled
    }

    /**
     * Works as a small state machine over the flags. If methodsEmpty is true it activates at once.
     * Otherwise the flags decide: with push approval and either no biometric or an already
     * confirmed user, it sets methodsEmpty and calls itself once to reach activation; in the other
     * cases it asks the view for a biometric prompt or a PIN.
     */
    fun onConfirmClicked() {
        if (methodsEmpty) {
            val pin = view?.getPinCode()!!
            val value: String?
            if (isPushApprovalEnabled) {
                // With push approval on, an empty PIN stops activation only when two-factor is
                // off.
                if (!isTwoFactorEnabled() && pin.isEmpty()) {
                    return
                }
                view?.setLoading(false)
            } else {
                // Without push approval there is no approval request to read, so the stored
                // validationId is used below.
                isUseApprovalRequest = false
            }

            if (isUseApprovalRequest) {
                // Gives null if no approval request has been set or it lacks the key. The
                // activation request then carries a null value.
                value = approvalRequest?.hiddenDetails?.get("validation_id")
            } else {
                value = validationId
            }


            addDisposable(
                activateCreditInfoInteractor.activate(
                    ActivateCreditInfoRequest(
                        sessionId ?: "", pin, value

                    )
                )
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.hideProgress()
                        }

                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            super.onErrorResponse(errorBody)
                            view?.hideKeyboard()
                        }
                    })
            )

        } else {
            // Example: push on and biometric available but not yet confirmed shows the prompt.
            // After validateBiometric succeeds, isUserConfirmed is true, so this branch sets
            // methodsEmpty and activates.
            if (isPushApprovalEnabled) {
                if (!isBiometricAvailable || isUserConfirmed) {
                    methodsEmpty = true
                    onConfirmClicked()
                } else
                    view?.showBiometricPrompt(sub)
            } else {
                if (isBiometricAvailable)
                    view?.showBiometricPrompt(sub)
                else
                    view?.showPinCode()
            }
        }
    }


    /**
     * Closing only asks the view to start the agreement download and changes no presenter state.
     */
    fun onCloseClicked() {
        view?.startAgreementDownload()
    }


    fun onResendClicked() {
        addDisposable(
            resendCreditInfoTwoFactorCodeInteractor.resendTwoFactorCode(
                CreditInfoTwoFactorResendRequest(sessionId ?: "")
            )
                .subscribeWith(object : SecureBaseObserver<CreditInfoTwoFactorSendResponse>(view!!) {
                    override fun onData(response: CreditInfoTwoFactorSendResponse) {
                        // A resend yields a new validation id, so the signature methods are
                        // fetched again. validationId is left as it was because it is already
                        // non-null.
                        getValidationSignatureInfo(response.validationId)
                    }

                    override fun handleErrorBody(
                        errorBody: ErrorBody?
                    ) {
                        // When the first code never produced a validationId under two-factor, the
                        // button stays disabled and a null error body is dropped silently.
                        if (validationId == null && isTwoFactorEnabled()) {
                            view?.setButtonEnabled(false)
                            if (errorBody != null) super.handleErrorBody(
                                errorBody
                            )
                        } else if (errorBody != null) {
                            // && binds tighter than ||, so "ChallengeLimitExhausted" disables the
                            // button whatever the two-factor state, while "LimitExhausted" does so
                            // only with two-factor on.
                            if (isTwoFactorEnabled() && errorBody.code == "LimitExhausted" || errorBody.code == "ChallengeLimitExhausted") {
                                view?.setButtonEnabled(false)
                            }
                            super.handleErrorBody(errorBody)
                        }

                    }
                })
        )
    }

    fun onTermsChecked() {
        addDisposable(
            sendCreditInfoTwoFactorCodeInteractor.sendTwoFactorCode()
                .subscribeWith(object : SecureBaseObserver<CreditInfoTwoFactorSendResponse>(
                    view!!
                ) {
                    override fun onData(response: CreditInfoTwoFactorSendResponse) {
                        // Stored before any branch, because the signature-info call and activation
                        // both read it.
                        sessionId = response.sessionId

                        // A "None" type skips the signature-method lookup. methodsEmpty and the
                        // flags are set so that the next confirm activates directly with the
                        // stored validationId.
                        if (response.twoFactorType == "None") {
                            view?.setLoading(true)
                            setMethodsEmpty(true)
                            isTwoFactorEnable = false
                            setUseApprovalRequest(false)
                        } else {
                            // Any type other than "Authy" turns two-factor off, though
                            // processSignatureMethods recomputes the flag from the methods it
                            // receives.
                            if (response.twoFactorType != "Authy")
                                isTwoFactorEnable = false

                            getValidationSignatureInfo(response.validationId)
                        }
                    }

                })
        )

    }

    fun updateConfirmButton() {
        // The view's loading toggle follows whether a PIN has been typed.
        view?.setLoading(view?.getPinCode() != "")
    }

    /**
     * This is the only way approvalRequest is filled, which requestBiometricApproval and
     * onConfirmClicked both need.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request
        (view as? AuthMethodListener)?.hideProgress()
        view?.setLoading(true)
    }

    fun setUserConfirmed(isConfirmed: Boolean) {
        isUserConfirmed = isConfirmed
    }

    fun setMethodsEmpty(methodsEmpty: Boolean) {
        this.methodsEmpty = methodsEmpty
    }

    fun setUseApprovalRequest(useApprovalRequest: Boolean) {
        this.isUseApprovalRequest = useApprovalRequest

    }


    /**
     * Signs the sessionId with the unlocked Signature and sends it Base64-encoded as a "Biometric"
     * approval. A null signature does nothing.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature != null) {
            val biometricSignature =
                Base64.encodeToString(sessionId?.let { signature.signOperation(it) }, Base64.DEFAULT)
            addDisposable(
                approveValidationSignatureInteractor.approveSignature(
                    ApproveValidationSignatureRequest(
                        "Biometric",
                        sessionId ?: "",
                        biometricSignature
                    )
                )
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            // Either setting leads to activation: without push, methodsEmpty=true
                            // activates at once; with push, isUserConfirmed=true makes
                            // onConfirmClicked set methodsEmpty itself and recurse.
                            setMethodsEmpty(!isPushApprovalEnabled())
                            setUserConfirmed(isPushApprovalEnabled())
                            onConfirmClicked()
                        }

                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            super.onErrorResponse(errorBody)
                        }

                    })
            )
        }
    }


    /**
     * Does nothing until setApprovalRequest has stored a request. The chain is not added to the
     * disposables, and the empty error consumer in subscribe stops RxJava from rethrowing the
     * error after doOnError has handled it.
     */
    fun requestBiometricApproval(signature: Signature? = null) {
        val session = approvalRequest

        if (session != null) {
            view?.showLoading()
            ralriVelUpdateRequestInteractor.submitApproval(
                true,
                session
            )
                .doOnComplete {
                    view?.hideLoading()
                    biometricConfirmed = true
                    // With biometrics available, a supplied signature is verified at once and a
                    // missing one triggers the prompt. Without biometrics the flow goes straight
                    // to onConfirmClicked.
                    if (signature != null && isBiometricAvailable) {
                        validateBiometric(signature)
                    } else if (signature == null && isBiometricAvailable) {
                        view?.showBiometricPrompt(sub)
                    } else {
                        onConfirmClicked()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError {
                    Log.d("DIGITAL PASS REQUEST", it.toString())

                    // On failure the auth-method view is reset and shown the approval error
                    // string, as checkValidationStatus does on rejection.
                    view?.setLoading(false)
                    (view as? AuthMethodListener)?.setProgressVisible(false)
                    (view as? AuthMethodListener)?.onCancel()
                    (view as? AuthMethodListener)?.getStringRes(R.string.tvilio_approve_error)
                        ?.let {
                            (view as? AuthMethodListener)?.showError(
                                it
                            )

                        }
                    view?.hideLoading()

                }
                .subscribe({}, {})
        }
    }


    private fun getValidationSignatureInfo(validationId: String) {
        // Bundles the current sessionId and the new validation id, so processSignatureMethods can
        // take both once the method list arrives.
        val sendCodeResponse = SendCodeResponse(sessionId ?: "", validationId)
        addDisposable(
            getValidationSignatureInfoInteractor.getSignatureInfo(sessionId ?: "")
                .subscribeWith(object :
                    SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                    override fun onData(response: List<ValidationSignatureInfoResponse>) {
                        signatureInfoList = response
                        processSignatureMethods(signatureInfoList, sendCodeResponse)
                    }
                })
        )
    }

    /**
     * Derives every confirmation flag from the method list. isPushApprovalEnabled guarantees the
     * filter at otpMethod[0] has at least one element, and isTwoFactorEnable is true only if an
     * "Authy" method exists, which guards the second lookup. Example: an empty list sets
     * methodsEmpty and calls setLoading(true), so the next confirm activates.
     */
    fun processSignatureMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        methodsEmpty = methods.isEmpty()
        if (!methodsEmpty) {
            var otpMethod: List<ValidationSignatureInfoResponse>
            isPushApprovalEnabled =
                methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            isTwoFactorEnable = methods.any { it.approveType == "Authy" }
            isBiometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            if (isPushApprovalEnabled) {
                otpMethod = methods.filter { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
                // Only the first OTP/Authy method is handed to AuthMethodHelper to set up the
                // matching UI.
                AuthMethodHelper.dispatchAuthMethod(otpMethod[0].approveType, view)
            }
            // Push approval turns the button on and the loading toggle off, and the reverse holds
            // when push is absent.
            view?.setButtonEnabled(isPushApprovalEnabled)

            view?.setLoading(!isPushApprovalEnabled)


            // Runs only on the first signature-info round, so ids from the initial send win over
            // later resends.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                sessionId = sendTwoFactorResponse.paymentId
                if (isTwoFactorEnabled() && !isUseApprovalRequest && isPushApprovalEnabled) {
                    // With several methods, the Authy method's own validationId replaces the send
                    // response's id, so polling follows that method.
                    if (methods.size > 1) {
                        otpMethod = methods.filter { it.approveType == "Authy" }
                        validationId = otpMethod[0].validationId
                    }
                    checkValidationStatus()
                    view?.showDigitalPassRequestSent()
                }
            }
        } else {
            view?.setLoading(true)
        }
    }


    // Polls the validation status again while it is still pending
    fun checkValidationStatus() {
        // Copied to a local so the null check and the request use the same value.
        val validationId = this.validationId
        if (validationId != null) {
            addDisposable(
                validationStatusInteractor.getStatus(validationId)
                    .subscribeWith(object :
                        SecureBaseObserver<ValidationStatusResponse>(view!!, false) {
                        override fun onData(response: ValidationStatusResponse) {
                            if (response.status == "approved") {
                                (view as? AuthMethodListener)?.hideProgress()
                                view?.setLoading(true)
                            } else if (response.status == "pending") {
                                // Each pending reply triggers another request, so polling ends
                                // only on a non-pending status or an error.
                                checkValidationStatus()
                            } else {
                                // Any status other than "approved" or "pending" counts as
                                // rejection, and the view shows the rejection string.
                                view?.setLoading(false)
                                (view as? AuthMethodListener)?.setProgressVisible(false)
                                (view as? AuthMethodListener)?.onCancel()
                                (view as? AuthMethodListener)?.getStringRes(R.string.push_validation_rejected_error)
                                    ?.let {
                                        (view as? AuthMethodListener)?.showError(
                                            it
                                        )

                                    }
                            }
                        }
                    })
            )
        }
    }

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    // Checks whether the approval request belongs to the current operation
    fun matchesOperation(event: ApprovalRequestEvent): Boolean {
        // Logs "____" when the operation id is missing.
        Log.d("__", event.approvalRequest.hiddenDetails?.get("operation_id") ?: "____")
        // Kotlin's String?.equals returns true when both sides are null. An approval without an
        // operation_id therefore matches while sessionId is still null.
        return event.approvalRequest.hiddenDetails?.get("operation_id").equals(
            sessionId
        )
    }

    override fun onFirstAttach() {
        view?.setLoading(false)
        view?.setButtonEnabled(false)
        // If no credentials are returned, sub stays unassigned.
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        // Seeds the two-factor flag from local data, before onTermsChecked or
        // processSignatureMethods recompute it.
        isTwoFactorEnable = localDataProvider.isTwoFactorEnabled()

        addDisposable(
            getCreditInfoAgreementHtmlInteractor.getAgreementHtml()
                .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                    override fun onData(response: ResponseBody) {
                        // ResponseBody.string() reads and closes the body, so it can be called
                        // only once.
                        val body = response.string()
                        view?.showLoading()

                        // Adjusts the agreement layout for the mobile screen
                        val html = body
                            .replace(
                                "text-align: justify",
                                "text-align: left"
                            )
                            .replace(
                                "fnt15 bold text-center mt-100",
                                "fnt15 bold text-center mt-20"
                            )
                            .replace(
                                "თანხმობა მონაცემების დამუშავების თაობაზე",
                                "თანხმობა მონაცემების<br/><br/>დამუშავების თაობაზე<br/><br/>"
                            ).replace(
                                "Consent on Processing the Data",
                                "Consent on Processing the Data<br/><br/>"
                            )
                            .replace(
                                "padding: 20px 50px;",
                                "padding: 10px 10px;"
                            )
                            .replace(
                                "w-100 p-20 lh-norm text-justify",
                                "w-100 lh-norm text-justify"
                            )


                        // The loading indicator covers only the synchronous string rewriting
                        // above.
                        view?.hideLoading()

                        view?.showAgreement(html)

                    }
                })
        )


    }


}
