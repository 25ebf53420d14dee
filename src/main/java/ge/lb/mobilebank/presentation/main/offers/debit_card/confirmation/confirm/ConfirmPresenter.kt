/*
 * Runs the confirm step of a debit card registration or renewal. It chooses between a one-time
 * code, a biometric signature and a PIN, then sends the confirm request. On first attach it runs a
 * security check, and the validation id from that check feeds a signature-info lookup;
 * onSignatureInfoLoaded turns the returned methods into flags and tells the view which input to
 * show. Biometric and PIN results come back through validateBiometric and onPinResult, which set
 * confirming and biometricDenied and then call confirm. Observers dereference view with !!, so
 * these calls expect an attached view.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm

import android.util.Base64
import f.a.a.e.a.debitcard.ConfirmDebitCard
import f.a.a.e.a.debitcard.DebitCardRegistration
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardConfirmRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData
import java.security.Signature

class ConfirmPresenter(
    response: DebitCardRegistrationResponse,
    private val debitCardData: DebitCardData,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val registerDebitCardRequestInteractor: DebitCardRegistration,
    private val creditCardRegisterInteractor: ConfirmDebitCard,
) : BasePresenter<ConfirmView>() {

    /**
     * Set from the first signature-info load only; later loads keep it unless several methods come
     * back and the Authy entry's id replaces it.
     */
    private var validationId: String? = null

    /**
     * Starts from the registration response; onSignatureInfoLoaded may overwrite it with
     * paymentId, which onResendClicked builds from this same value.
     */
    var requestId: String? = response.requestId
        private set

    /**
     * Last code entered; confirm() with no argument reuses it, as when a PIN or biometric approval
     * triggers sending.
     */
    private var twoFactorCode: String = ""
    /**
     * Counts OtpInvalid answers across confirm calls and is never reset here.
     */
    private var attemptCount: Int = 0
    lateinit var twoFactorType: String
    lateinit var sub: String
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * When true, confirm sends the request instead of routing to a prompt, and
     * onSignatureInfoLoaded ignores new method lists.
     */
    var confirming = false
    /**
     * Set after a valid PIN or biometric approval while a code method exists, so the next confirm
     * skips the sub prompt and sends.
     */
    var biometricDenied = false
    private var hasApproveType = false
    private var hasBiometric = false

    /**
     * When not yet confirming, it only routes: a code method with biometric still pending shows
     * the sub prompt, and a code method otherwise sets confirming and re-enters to send. Biometric
     * alone shows the sub prompt; no method shows the PIN pad.
     */
    fun confirm(twoFactorCode: String = this.twoFactorCode) {
        this.twoFactorCode = twoFactorCode
        if (confirming) {
            val subScription =
                creditCardRegisterInteractor.confirmDebitCard(
                    debitCardData.isCardRenewal,
                    DebitCardConfirmRequest(requestId!!, twoFactorCode, validationId)
                )
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.showConfirmed(null)
                        }

                        override fun onErrorResponse(errorBody: ErrorBody?) {
                            if (errorBody?.code == "OtpInvalid") {
                                // Example: invalid answers one to five show the error and reopen
                                // code input, and the sixth makes attemptCount 6 and shows the
                                // limit screen instead.
                                attemptCount += 1
                                // Too many wrong codes ends the flow
                                if (attemptCount > 5) {
                                    view?.showLimitExceeded()
                                } else {
                                    super.onErrorResponse(errorBody)
                                    updateView()
                                }
                            } else {
                                super.onErrorResponse(errorBody)
                            }
                        }
                    })
            addDisposable(subScription)
        } else if (hasApproveType) {
            if (hasBiometric && !biometricDenied) {
                view?.showSubPrompt(sub)
            } else {
                // Setting the flag before recursing makes the inner call take the sending branch,
                // so the recursion goes only one level deep.
                confirming = true
                confirm()
            }
        } else if (hasBiometric) {
            view?.showSubPrompt(sub)
        } else {
            view?.showPinCode()
        }
    }

    fun onSignatureInfoLoaded(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {
        if (confirming) return
        hasApproveType = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
        hasBiometric = methods.any { it.easyLoginMethod == "Biometric" }

        // Only the first load takes ids from the send response, so a resend keeps the original
        // validation.
        if (validationId == null) {
            validationId = sendTwoFactorResponse.validationId
            requestId = sendTwoFactorResponse.paymentId
        }
        if (hasApproveType) {
            // Authy is preferred over Otp when offered
            twoFactorType = if (methods.any { it.approveType == "Authy" }) {
                // With several methods, the first Authy entry's validationId wins. Example: [Otp,
                // Authy] uses Authy's id, while a lone Authy method keeps the send response's id.
                if (methods.size > 1) {
                    val filteredData = methods.filter { it.approveType == "Authy" }
                    validationId = filteredData[0].validationId
                }
                "Authy"
            } else {
                "Otp"
            }
            updateView()
        } else if (hasBiometric) {
            view?.showSubPrompt(sub)
        } else {
            view?.showPinCode()
        }
    }

    /**
     * Null ids become empty strings; twoFactorType must already be set by onSignatureInfoLoaded,
     * since reading an unset lateinit throws.
     */
    private fun updateView() {
        view?.showCodeInput(
            requestId ?: "",
            validationId ?: "",
            twoFactorType
        )
    }

    val isApproveAvailable get() = hasApproveType

    /**
     * Chains a security check, then a signature-info lookup for the same request, and ends in
     * onSignatureInfoLoaded; flag controls only the resend notice.
     */
    fun onResendClicked(flag: Boolean = true) {
        val subscription = registerDebitCardRequestInteractor.checkSecurity(
            debitCardData.isCardRenewal,
            requestId!!
        )
            .subscribeWith(object : SecureBaseObserver<LbSecutiryCheckModel>(view!!) {


                override fun onData(response: LbSecutiryCheckModel) {
                    // Pairs the current requestId with the check's validationId, so paymentId here
                    // equals requestId.
                    val twoFactorResponse = SendCodeResponse(
                        requestId!!,
                        response.validationId!!
                    )
                    addDisposable(getValidationSignatureInfoInteractor.getSignatureInfo(twoFactorResponse.paymentId)
                        .subscribeWith(object :
                            SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view = view!!) {

                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                if (flag) view?.showResendSent()
                                signatureInfoList = response
                                onSignatureInfoLoaded(signatureInfoList, twoFactorResponse)
                            }
                        })
                    )
                }

                override fun handleErrorBody(body: ErrorBody?) {
                    body?.let {
                        // These three codes show the limit screen and then still fall through to
                        // the default error handling.
                        if (body.code == "LimitExhausted" || body.code == "ChallengeLimitExhausted" || body.code == "InvalidArguments") {
                            view?.showLimitExceeded()
                        }
                        super.handleErrorBody(it)
                    }
                }
            })

        addDisposable(subscription)
    }

    /** A valid PIN stands in for the biometric step, as on the other confirm screens. */
    fun onPinResult(isValidPin: Boolean) {
        // A valid PIN with no code method sends at once; with a code method it marks biometric as
        // done, so confirm sends with the stored code. An invalid PIN clears both flags, and
        // confirm routes again.
        confirming = isValidPin && !hasApproveType
        biometricDenied = isValidPin && hasApproveType
        confirm()
    }

    fun onBiometricClicked() {
        view?.showBiometricPrompt(debitCardData.isCardRenewal)
    }

    /**
     * A null signature does nothing. Otherwise it signs requestId, encodes the result as Base64
     * and approves it as "Biometric"; on success the flags follow the valid-PIN rule in
     * onPinResult.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val biometricSignature = Base64.encodeToString(requestId?.let { id -> it.signOperation(id) }, Base64.DEFAULT)
            val approveSignatureRequest = ApproveValidationSignatureRequest(
                "Biometric",
                requestId ?: "",
                biometricSignature
            )
            addDisposable(approveValidationSignatureInteractor.approveSignature(approveSignatureRequest)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        confirming = !hasApproveType
                        biometricDenied = hasApproveType
                        confirm()
                    }
                })
            )
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // sub stays unset when no credentials are returned.
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        // Loads the available methods without showing the resend notice.
        onResendClicked(false)
    }
}
