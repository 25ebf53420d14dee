/*
 * Runs the confirmation screen for paying a penalty or a car payment from a chosen account. The
 * car path uses registerCarResponse and the penalty path uses billingResponse. On first attach it
 * shows the payment details. When the payment's two-factor type is OTP or Authy, it sends a code
 * and then loads the signature methods; those methods set the two-factor, Authy and biometric
 * flags. onConfirmClicked reads the shared flags methodsPending, twoFactorRequired,
 * biometricAvailable, biometricActive and validationRequired. On an early pass it shows the
 * agreement or the PIN; on a later pass it sends the confirm request. A push approval comes in
 * through setApprovalRequest, and approveWithSignature then submits it and continues in
 * onSignatureConfirmed.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm

import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.billing.payments.ConfirmCarPayments
import app.billing.payments.ConfirmPenaltyPaymentUseCase
import app.billing.payments.SendBillingCode
import app.ralrivel.usecase.TwilioApprovalUseCase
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
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.ConfirmCarPaymentsRequest
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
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
 * A non-null registerCarResponse selects the car path; otherwise billingResponse is dereferenced
 * through checkNotNull, which throws IllegalStateException if it is also null.
 */
class PenaltyConfirmPresenter(
    private val penaltyType: String,
    private val account: AccountModel,
    private val identifier: String,
    private val description: String,
    private val billingResponse: BillingCommissionResponse?,
    private val registerCarResponse: RegisterCarPaymentsResponse?,
    private val confirmPenaltyPaymentInteractor: ConfirmPenaltyPaymentUseCase,
    private val confirmCarPaymentsInteractor: ConfirmCarPayments,
    private val twilioAuth: TwilioAuth,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val sendBillingCodeInteractor: SendBillingCode,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
) : BasePresenter<PenaltyView>() {
    /**
     * Assigned in onFirstAttach only when credentials are returned; showAgreement reads it, and
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var sub: String
    /**
     * Starts from the car response, is replaced in onResendClicked and processSignatureMethods,
     * and is the operation id that biometric signing and isEventForPayment use.
     */
    private var paymentId: String? = registerCarResponse?.payment?.id
    private var biometricActive = false
    /**
     * When true, the confirm request takes its validation id from the approval request's hidden
     * details; when false, it uses the stored validationId.
     */
    private var validationRequired = true
    private var twoFactorRequired = false
    /**
     * Assigned only inside onResendClicked's signature-info callback.
     */
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    private var approvalRequest: ApprovalRequest? = null
    /**
     * processSignatureMethods fills this only while it is null, so a resend keeps the first value
     * unless the Authy branch overrides it.
     */
    private var validationId: String? = null
    /**
     * False means onConfirmClicked still has an approval step to show (agreement or PIN); true
     * means the next onConfirmClicked sends the confirm request.
     */
    private var methodsPending = false
    private var signatureCompleted = false
    private var biometricAvailable = false
    private var authyEnabled = true
    private val isCarPayment: Boolean = registerCarResponse != null

    /**
     * Stores the push request that approveWithSignature submits and whose validation_id the
     * confirm request may use, and lets the user submit.
     */
    fun setApprovalRequest(request: ApprovalRequest) {
        this.approvalRequest = request
        view?.hideProgress()
        view?.setSubmitEnabled(true)
    }

    /**
     * Turns the screen back off, cancels it and shows the approval error text.
     */
    private fun onSignatureError(throwable: Throwable) {
        Log.d("DIGITAL PASS REQUEST", "$throwable")
        view?.setSubmitEnabled(false)
        view?.setProgressVisible(false)
        view?.onCancel()
        view?.getStringRes(R.string.tvilio_approve_error)?.let {
            view?.showError(it)
        }
        view?.hideLoading()
    }

    /**
     * Three cases: a signature with biometrics available goes to validateBiometric; no signature
     * with biometrics available shows the agreement again, which needs sub to be set; without
     * biometrics it continues straight to onConfirmClicked.
     */
    private fun onSignatureConfirmed(
        signature: Signature?,
    ) {
        view?.hideLoading()
        signatureCompleted = true

        if (signature != null && biometricAvailable) {
            validateBiometric(signature)
        } else if (signature == null && biometricAvailable) {
            view?.showAgreement(sub)
        } else {
            onConfirmClicked()
        }

        Log.d("DIGITAL PASS REQUEST", "Confirmed")
    }

    /**
     * Does nothing for a null signature; otherwise it signs the current paymentId with
     * signOperation, Base64-encodes the result and sends it as a "Biometric" approval.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val biometricSignature =
                Base64.encodeToString(
                    paymentId?.let { paymentId ->
                        it.signOperation(
                            operationId = paymentId,
                        )
                    },
                    Base64.DEFAULT,
                )

            addDisposable(
                approveValidationSignatureInteractor
                    .approveSignature(
                        approveValidationSignatureRequest =
                            ApproveValidationSignatureRequest(
                                easyLoginMethod = "Biometric",
                                id = paymentId ?: "",
                                signature = biometricSignature,
                            ),
                    ).subscribeWith(
                        object : ResponseObserver(
                            view = checkNotNull(view),
                        ) {
                            override fun onSuccessResponse() {
                                // With two-factor required, this sets methodsPending false and
                                // biometricActive true. onConfirmClicked then skips the agreement,
                                // sets methodsPending to true and sends the request on its
                                // recursive call. Without two-factor it sets methodsPending true,
                                // so the request goes out at once.
                                setMethodsPending(methodsPending = !isTwoFactorRequired())
                                setBiometricActive(biometricActive = isTwoFactorRequired())
                                onConfirmClicked()
                            }

                            override fun onErrorResponse(error: ErrorBody?) {
                                super.onErrorResponse(error)
                            }
                        },
                    ),
            )
        }
    }

    /**
     * Throws IllegalStateException when there is no session or no phone number.
     */
    fun getPhoneNumber() = checkNotNull(runtimeDataProvider.getSession()?.userCredentials?.phoneNumber)

    /**
     * Does nothing until a validationId exists; "approved" enables submit, and any status other
     * than "approved" or "pending" cancels the screen with the rejection error.
     */
    fun checkValidationStatus() {
        validationId?.let {
            addDisposable(
                validationStatusInteractor
                    .getStatus(
                        validationId = it,
                    ).subscribeWith(
                        object : SecureBaseObserver<ValidationStatusResponse>(
                            checkNotNull(view),
                            showLoading = false,
                        ) {
                            override fun onData(response: ValidationStatusResponse) {
                                if (response.status == "approved") {
                                    view?.hideProgress()
                                    view?.setSubmitEnabled(true)
                                } else if (response.status == "pending") {
                                    // A "pending" status requests the status again right away, so
                                    // checking repeats until another status comes back.
                                    checkValidationStatus()
                                } else {
                                    view?.setSubmitEnabled(false)
                                    view?.setProgressVisible(false)
                                    view?.onCancel()
                                    view
                                        ?.getStringRes(R.string.push_validation_rejected_error)
                                        ?.let {
                                            view?.showError(it)
                                        }
                                }
                            }
                        },
                    ),
            )
        }
    }

    /**
     * An empty method list makes methodsPending true and enables submit directly. Otherwise the
     * flags are rebuilt from the list, and continue and submit are enabled opposite to each other.
     */
    fun processSignatureMethods(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse,
    ) {
        methodsPending = methods.isEmpty()
        if (!methodsPending) {
            twoFactorRequired =
                methods.any {
                    AuthMethodHelper.isOtpOrAuthy(it.approveType)
                }

            // This recomputes authyEnabled from the list, so if it is true below, at least one
            // Authy entry exists.
            authyEnabled = methods.any { it.approveType == "Authy" }
            biometricAvailable =
                methods.any { fingerprintSignature ->
                    fingerprintSignature.easyLoginMethod == "Biometric"
                }
            if (twoFactorRequired) {
                // Hands the payment's own two-factor type, not the method list, to the view as
                // listener.
                AuthMethodHelper.dispatchAuthMethod(
                    method =
                        if (isCarPayment) {
                            checkNotNull(registerCarResponse).payment.twoFactorType
                        } else {
                            checkNotNull(billingResponse).payment.twoFactorType
                        },
                    listener = view,
                )
            }

            view?.setContinueEnabled(twoFactorRequired)
            view?.setSubmitEnabled(!twoFactorRequired)

            // Only the first call adopts the ids from the code response; later resends leave them
            // unchanged.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // Authy with validationRequired false starts checking status on the stored id and
                // clears the view's parameters.
                if (isAuthyEnabled() && !validationRequired && twoFactorRequired) {
                    // Example: methods [OTP with v1, Authy with v2] give validationId v2; [0] is
                    // present because authyEnabled was just derived from an Authy entry in this
                    // same list.
                    if (methods.size > 1) {
                        validationId =
                            methods
                                .filter {
                                    it.approveType == "Authy"
                                }[0]
                                .validationId
                    }

                    checkValidationStatus()
                    view?.clearParameters()
                }
            }
        } else {
            view?.setSubmitEnabled(true)
        }
    }

    override fun onFirstAttach() {
        // Both buttons stay disabled until the signature methods or the non-two-factor branch
        // below decide which one applies.
        view?.setSubmitEnabled(false)
        view?.setContinueEnabled(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }

        view?.showPenaltyType(penaltyType)
        view?.showSelectedAccount(account)
        view?.showIdentifier(identifier)

        val twoFactorTypeByAuth =
            if (isCarPayment) {
                // Shows only the first order; first() throws NoSuchElementException if orders is
                // empty.
                view?.showCarPaymentOrder(checkNotNull(registerCarResponse).orders.first())
                view?.showParkingCompany()

                checkNotNull(registerCarResponse).payment.twoFactorType
            } else {
                view?.showDescription(description)
                view?.showCommission(checkNotNull(billingResponse))

                checkNotNull(billingResponse).payment.twoFactorType
            }

        // authyEnabled ends true only when the type is exactly "Authy" and hasLoggedInOnce returns
        // true; any other OTP-style type forces it to false.
        if (AuthMethodHelper.isOtpOrAuthy(twoFactorTypeByAuth)) {
            authyEnabled = localDataProvider.hasLoggedInOnce()
            if (twoFactorTypeByAuth != "Authy") {
                authyEnabled = false
            }

            onResendClicked()
        } else {
            // With no OTP or Authy, the first confirm sends the request at once, using the stored
            // validationId rather than the approval request.
            methodsPending = true
            view?.setSubmitEnabled(true)
            authyEnabled = false
            validationRequired = false
        }
    }

    /**
     * Order matters: paymentId is reset first, the code is sent, then signature info is fetched
     * for that id, and the combined result goes to processSignatureMethods.
     */
    fun onResendClicked() {
        paymentId =
            if (isCarPayment) {
                checkNotNull(registerCarResponse)
                    .payment.id
            } else {
                checkNotNull(billingResponse)
                    .paymentId
            }

        addDisposable(
            sendBillingCodeInteractor
                .sendBillingCode(
                    paymentsId = checkNotNull(paymentId),
                ).subscribeWith(
                    object : SecureBaseObserver<SendCodeResponse>(
                        checkNotNull(view),
                    ) {
                        override fun onData(response: SendCodeResponse) {
                            // Pairs the current getPaymentId() with the returned validationId so
                            // that processSignatureMethods receives both.
                            val sendCodeResponse =
                                SendCodeResponse(
                                    checkNotNull(getPaymentId()),
                                    response.validationId,
                                )

                            addDisposable(
                                getValidationSignatureInfoInteractor
                                    .getSignatureInfo(
                                        id = checkNotNull(getPaymentId()),
                                    ).subscribeWith(
                                        object :
                                            SecureBaseObserver<List<ValidationSignatureInfoResponse>>(
                                                checkNotNull(view),
                                            ) {
                                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                                signatureInfoList = response

                                                processSignatureMethods(
                                                    methods = signatureInfoList,
                                                    sendTwoFactorResponse = sendCodeResponse,
                                                )
                                            }
                                        },
                                    ),
                            )
                        }
                    },
                ),
        )
    }

    /**
     * Delegates to TwilioAuth; the code arrives only through the callback.
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun updateSubmitEnabled() {
        // Submit is enabled only while the entered identifier differs from the empty string.
        view?.setSubmitEnabled(view?.getIdentifier() != "")
    }

    fun getRalriVelToken() = ralriVelRepository.getPassNumber()

    fun getPaymentId() = paymentId

    fun setMethodsPending(methodsPending: Boolean) {
        this.methodsPending = methodsPending
    }

    fun setBiometricActive(biometricActive: Boolean) {
        this.biometricActive = biometricActive
    }

    fun isValidationRequired() = validationRequired

    fun setValidationRequired(validationRequired: Boolean) {
        this.validationRequired = validationRequired
    }

    /**
     * Works in two passes. While methodsPending is false, it shows the agreement when biometrics
     * are available, and otherwise either shows the PIN or, with two-factor, sets methodsPending
     * and recurses. Once methodsPending is true, it sends the confirm request.
     */
    fun onConfirmClicked() {
        if (!methodsPending) {
            if (twoFactorRequired) {
                if (biometricAvailable && !biometricActive) {
                    view?.showAgreement(sub)

                    return
                }

                // The recursive call now takes the sending branch, because methodsPending is true.
                methodsPending = true

                onConfirmClicked()
            } else {
                if (biometricAvailable) {
                    view?.showAgreement(sub)

                    return
                }

                view?.showPinCode()
            }
        } else {
            // checkNotNull throws IllegalStateException if no view is attached.
            val identifier = checkNotNull(view?.getIdentifier())
            if (twoFactorRequired) {
                // For non-Authy two-factor an empty code sends nothing; with Authy enabled the
                // request goes out even with an empty code.
                if (!isAuthyEnabled()) {
                    if (identifier.isEmpty()) {
                        return
                    }
                }

                // Submit stays disabled after this, so another tap cannot send a second request
                // while this one runs.
                view?.setSubmitEnabled(false)
            } else {
                // Without two-factor the stored validationId is always used.
                validationRequired = false
            }

            val validationId: String? =
                if (validationRequired) {
                    approvalRequest
                        ?.hiddenDetails
                        ?.get("validation_id")
                } else {
                    this.validationId
                }

            addDisposable(
                (
                    if (isCarPayment) {
                        // The car path sends its payment id as orderId with the identifier read
                        // above; the penalty path reads the identifier from the view again.
                        confirmCarPaymentsInteractor.confirmCarPayments(
                            request =
                                ConfirmCarPaymentsRequest(
                                    orderId = checkNotNull(registerCarResponse).payment.id,
                                    twoFactorCode = identifier,
                                    validationId = validationId,
                                ),
                        )
                    } else {
                        confirmPenaltyPaymentInteractor.confirmPenaltyPayment(
                            paymentId = checkNotNull(billingResponse).paymentId,
                            twoFactorCode = checkNotNull(view).getIdentifier(),
                            validationId = validationId,
                        )
                    }
                ).subscribeWith(
                    object : ResponseObserver(
                        view = checkNotNull(view),
                    ) {
                        override fun onSuccessResponse() {
                            view?.hideProviders()
                        }

                        override fun onErrorResponse(error: ErrorBody?) {
                            // Insufficient funds show an error result with paymentsId "-1" instead
                            // of the generic error; every other error goes to the base handling
                            // and then offers a retry.
                            if (error?.code == "InsufficientFund") {
                                view?.showApproveResult(
                                    ApproveResultModel(
                                        paymentsId = "-1",
                                        status = "Error",
                                        possibleToBeApproved = false,
                                        twoFactorType = "",
                                    ),
                                )
                            } else {
                                super.onErrorResponse(error)
                                view?.showRetry()
                            }
                        }
                    },
                ),
            )
        }
    }

    fun isSignatureCompleted() = signatureCompleted

    fun isTwoFactorRequired() = twoFactorRequired

    fun isAuthyEnabled() = authyEnabled

    /**
     * Does nothing without a stored approval request. Otherwise it approves that request,
     * continues in onSignatureConfirmed on completion, and goes to onSignatureError on failure.
     */
    fun approveWithSignature(signature: Signature? = null) {
        approvalRequest?.let {
            view?.showLoading()
            updateRequestInteractor
                .submitApproval(
                    approve = true,
                    approvalRequest = it,
                ).doOnComplete {
                    onSignatureConfirmed(signature = signature)
                }.doOnError {
                    onSignatureError(it)
                }.subscribe({}, {})
        }
    }

    /**
     * Matches a push event to this payment by comparing its operation_id with paymentId. It is
     * false when paymentId is null, and a missing operation_id also gives false.
     */
    fun isEventForPayment(event: ApprovalRequestEvent): Boolean {
        if (paymentId == null) {
            return false
        }

        return event.approvalRequest.hiddenDetails
            ?.get("operation_id")
            .equals(paymentId)
    }

    fun isBiometricAvailable() = biometricAvailable

    fun isDeviceRegistered(): Boolean = twilioAuth.isDeviceRegistered
}
