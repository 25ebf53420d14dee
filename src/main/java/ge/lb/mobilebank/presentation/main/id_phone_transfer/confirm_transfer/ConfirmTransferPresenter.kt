/*
 * Runs the confirmation screen for a transfer to a person identified by mobile number or personal
 * number: it shows the details, starts the transfer, gets an approval step, and submits the
 * confirmation. onFirstAttach fills the screen from the sender account and transfer model, then
 * initTransfer stores the server's response along with paymentId and validationId. Unless the
 * response's two-factor type is "None", onResendClicked sends a code and loads the approval
 * methods, and handleSignatureInfo turns them into flags. onConfirmClicked uses those shared flags
 * to show a biometric prompt or PIN, or to submit the confirmation. Push approvals reach it
 * through onApprovalRequest and then approveRequest.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer

import android.annotation.SuppressLint
import android.util.Base64
import android.util.Log
import app.data.local.LocalDataProvider
import app.ralrivel.usecase.TwilioApprovalUseCase
import app.feature.base.BasePresenter
import app.idphone.ConfirmIdPhoneTransferUseCase
import app.idphone.InitIdPhoneTransferUseCase
import app.repository.RalriVelService
import f.a.a.e.a.session.GetUserCredentialsInteractor
import transfer.usecase.SendTwoFactorCodeUseCase
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.validation.usecase.ValidationStatusUseCase
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.TOTPCallback
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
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
 * Constructor arguments are nullable. onFirstAttach does nothing beyond basic setup when
 * initRequest is null, and when initRequest is present it requires transferAccount to be an
 * AccountModel and transferModel to be non-null.
 */
class ConfirmTransferPresenter(
    val isMobileTransfer: Boolean?,
    val initRequest: InitIDPhoneTransferRequest?,
    val transferModel: IDPhoneTransferTModel?,
    val transferAccount: TransferAccountModel?,
    val confirmTransferInteractor: ConfirmIdPhoneTransferUseCase,
    private val sendTwoFactorCodeInteractor: SendTwoFactorCodeUseCase,
    private val updateRequestInteractor: TwilioApprovalUseCase,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService,
    private val localDataProvider: LocalDataProvider,
    private val validationStatusInteractor: ValidationStatusUseCase,
    private val intTransferInteractor: InitIdPhoneTransferUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase
) : BasePresenter<ConfirmTransferView>() {

    /**
     * Set only by onApprovalRequest. approveRequest does nothing while it is null, and
     * onConfirmClicked reads its "validation_id" detail when push approval is in use.
     */
    private var approvalRequest: ApprovalRequest? = null
    /**
     * Comes from the init response, or from the send-code response if still null, or from the
     * first Authy method's entry. checkValidationStatus does nothing while it is null.
     */
    private var validationId: String? = null
    var paymentId: String? = null
    /**
     * Stays null until initTransfer succeeds. Until then onResendClicked and the submitting branch
     * of onConfirmClicked do nothing.
     */
    var confirmationResponse: IDPhoneTransferConfirmationResponse? = null

    private var signatureInfos: List<ValidationSignatureInfoResponse>? = null
    /**
     * When true, onConfirmClicked submits the confirmation at once. When false, it first asks for
     * a biometric prompt or PIN. It is written by the init response, by handleSignatureInfo, by
     * onConfirmClicked itself and by validateBiometric.
     */
    var noApprovalRequired = false

    var authyAvailable = true
        private set
    var biometricAvailable = false
        private set
    /**
     * True when any approval method is OTP or Authy according to AuthMethodHelper. The user then
     * types a code, so the button is enabled for it.
     */
    var otpOrAuthy = false
        private set
    /**
     * Set after a successful biometric approval so that the next onConfirmClicked does not prompt
     * again.
     */
    var skipBiometric = false
    var confirmed = false
        private set
    var usesPushApproval = true
    /**
     * Filled in onFirstAttach from the user credentials. Every biometric prompt reads it, so it
     * must be set before one is shown.
     */
    lateinit var sub: String

    val passNumber
        get(): String? = ralriVelRepository.getPassNumber()

    /**
     * Submits a positive answer to the stored push request. On completion it continues in one of
     * three ways: with a signature and biometrics available it validates the signature, without a
     * signature it shows the biometric prompt, and otherwise it calls onConfirmClicked. Errors
     * reset the screen and show a message. Both subscribe handlers are empty because the work is
     * done in the doOn callbacks, and the error consumer stops the error from reaching RxJava's
     * global handler.
     */
    fun approveRequest(signature: Signature? = null) {
        approvalRequest?.let  {
            view?.showLoading()
            updateRequestInteractor
                .submitApproval(true, it)
                .doOnComplete {
                    view?.hideLoading()
                    confirmed = true
                    if (signature != null && biometricAvailable) {
                        validateBiometric(signature)
                    } else if (signature == null && biometricAvailable) {
                        view?.showBiometricPrompt(sub)
                    } else {
                        onConfirmClicked()
                    }
                    Log.d("DIGITAL PASS REQUEST", "Confirmed")
                }
                .doOnError{
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.setLoading(false)
                    view?.setProgressVisible(false)
                    view?.onCancel()
                    view?.getStringRes(R.string.tvilio_approve_error)?.let {
                        view?.showError(it)
                    }
                    view?.hideLoading()
                }.subscribe({}, {})
        }
    }

    /**
     * Called only from onFirstAttach inside initRequest?.let, so the non-null assertions on
     * initRequest hold there. The view must also be attached.
     */
    private fun initTransfer() {
        val observableSource = intTransferInteractor.initTransfer(initRequest!!)
        val baseObserver = object : SecureBaseObserver<IDPhoneTransferConfirmationResponse>(view!!, showLoading = true) {
            @SuppressLint("CheckResult")
            override fun onData(response: IDPhoneTransferConfirmationResponse) {
                confirmationResponse = response
                // Copies the receiver personal number and description from the request onto the
                // response. The description is later sent back in the confirmation request.
                response.apply {
                    receiverPersonalNumber = initRequest!!.receiverPersonalNumber
                    description = initRequest!!.description.orEmpty()
                }
                paymentId = response.paymentId
                validationId = response.validationId
                view?.showTransferConfirmed(response)
                // "None" means no code is sent, and onConfirmClicked goes straight to submission.
                // For any other type, Authy stays enabled only for "Authy", and onResendClicked
                // sends the code and loads the methods.
                if(response.twoFactorType == "None")
                {
                    noApprovalRequired = true
                    view?.setLoading(true)
                    authyAvailable = false
                    usesPushApproval = false
                }
                else {
                    if (response.twoFactorType != "Authy") {
                        authyAvailable = false
                    }
                    onResendClicked()
                }
            }

            override fun onComplete() {
                super.onComplete()
                view?.hideLoading()
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                // A transaction-count limit disables the button and shows a failed result instead
                // of the generic error handling.
                if (errorBody?.code == "TransactionCountLimit") {
                    view?.setLoading(false)
                    view?.setButtonEnabled(false)
                    view?.showApproveResult(ApproveResultModel("-1","TransactionCountLimit",false,"","",))
                } else super.handleErrorBody(errorBody)
            }
        }
        addDisposable(observableSource.subscribeWith(baseObserver))
    }

    /**
     * Polls the status of validationId. "pending" sends the next request as soon as each response
     * arrives. Any status other than "approved" or "pending" is treated as a rejection.
     */
    fun checkValidationStatus() {
        validationId?.let { alias ->
            val observableSource = validationStatusInteractor.getStatus(alias)
            val baseObserver = object : SecureBaseObserver<ValidationStatusResponse>(view!!, showLoading = false) {
                override fun onData(response: ValidationStatusResponse) {

                    if (response.status == "approved") {
                        view?.hideProgress()
                        view?.setLoading(true)
                    } else if (response.status == "pending") {
                        // Polls again while the push validation is still pending
                        checkValidationStatus()
                    } else {
                        view?.setLoading(false)
                        view?.setProgressVisible(false)
                        view?.onCancel()
                        view?.getStringRes(R.string.push_validation_rejected_error)?.let {
                            view?.showError(it)
                        }
                    }
                }
            }
            addDisposable(observableSource.subscribeWith(baseObserver))
        }
    }

    /**
     * Example: for methods [Authy, Biometric] otpOrAuthy, authyAvailable and biometricAvailable
     * all become true and the button is enabled. An empty list marks the transfer as needing no
     * approval. The ids from the send-code response are used only when the init response gave no
     * validationId.
     */
    fun handleSignatureInfo(
        methods: List<ValidationSignatureInfoResponse>,
        sendTwoFactorResponse: SendCodeResponse
    ) {

        noApprovalRequired = methods.isEmpty()

        if (noApprovalRequired.not()) {
            otpOrAuthy = methods.any { it.approveType.let(AuthMethodHelper::isOtpOrAuthy) }
            authyAvailable = methods.any {it.approveType == "Authy"}
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            view?.setButtonEnabled(otpOrAuthy)
            view?.setLoading(!otpOrAuthy)
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
                // authyAvailable guarantees that at least one Authy entry exists, so taking
                // element 0 of the filter cannot fail. With several methods, polling uses the
                // Authy method's own validation id.
                if(authyAvailable && !usesPushApproval && otpOrAuthy) {
                    if(methods.size > 1) validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                    checkValidationStatus()
                    view?.goBack()
                }
            }
        } else {
            view?.setLoading(true)
        }
    }
    fun getUserPhoneNumber() =  runtimeProvider.getSession()?.userCredentials?.phoneNumber!!

    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()

    /**
     * Compares the push request's "operation_id" detail with paymentId, case-sensitively. A
     * missing detail or a null paymentId gives false.
     */
    fun isOperationMatch(event: ApprovalRequestEvent): Boolean {
        if (paymentId == null) return false
        val operationId = event.approvalRequest.hiddenDetails?.get("operation_id")
        return operationId.equals(paymentId, false)
    }

    /**
     * Works in two phases. While approval is still required it chooses a step: for OTP/Authy it
     * shows the biometric prompt unless that is skipped, and otherwise it sets noApprovalRequired
     * and calls itself to submit. Without OTP/Authy it shows the biometric prompt or the PIN. Once
     * no approval is required it builds and sends the confirmation request.
     */
    fun onConfirmClicked() {
        if (noApprovalRequired) {

            confirmationResponse?.let { confirmResponse ->
                val transferId = view?.getTransferId()!!
                if (otpOrAuthy) {
                    if (authyAvailable || transferId.isNotEmpty()) {
                        view?.setLoading(false);
                    } else
                        return
                }
                else usesPushApproval = false
                // Push approvals carry their own validation id
                val validationId = if (usesPushApproval) approvalRequest?.hiddenDetails?.get("validation_id") else this.validationId

                view?.showLoading()
                // A null isMobileTransfer is treated as a transfer by personal number.
                val request = ConfirmIDPhoneTransferRequest(
                    confirmResponse.paymentId,
                    confirmResponse.description,
                    transferId,
                    validationId,
                    if (isMobileTransfer == true) "ToSomeoneByMobile" else "ToSomeoneByPin"
                )
                val observableSource = confirmTransferInteractor.confirmTransfer(request)
                val baseObserver = object : SecureBaseObserver<ApproveResultModel>(view!!, showLoading = false) {
                    override fun onData(response: ApproveResultModel) {
                        view?.showApproveResult(response)
                        view?.hideLoading()
                    }

                    // Checks are made in order. Limit codes show the error result. OtpInvalid with
                    // messages shows the first one as a code error. AlreadyConfirmed shows a
                    // pending result. Any other code except InsufficientFund, including a null
                    // body, shows the first message if there is one. InsufficientFund with
                    // messages shows a failed result. Every error path then re-enables input so
                    // the user can retry.
                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        if (errorBody?.code == "OtpLimitExhaust" || errorBody?.code == "ChallengeLimitExhausted") {
                            view?.showErrorResult()
                        } else if (errorBody != null && errorBody.code == "OtpInvalid" && errorBody.errors.isNotEmpty()) {
                            view?.showCodeError(errorBody.errors[0])
                        } else if (errorBody != null && errorBody.code == "AlreadyConfirmed" && errorBody.errors.isNotEmpty()) {
                            view?.showApproveResult(ApproveResultModel("-1","Pending",true,""))
                        } else if (errorBody?.code != "InsufficientFund") {
                            errorBody?.errors?.firstOrNull()?.let {
                                view?.showMessage(it)
                            }
                        } else if (errorBody != null && errorBody.errors.isNotEmpty()) {
                            view?.showApproveResult(ApproveResultModel("-1","error",false,""))
                        } else {
                            super.handleErrorBody(errorBody)
                        }
                        view?.hideLoading()
                        view?.setLoading(true)
                    }
                }
                addDisposable(observableSource.subscribeWith(baseObserver))
            }
        } else {
            if (otpOrAuthy) {
                if (biometricAvailable && skipBiometric.not()) {
                    view?.showBiometricPrompt(sub)
                } else {
                    noApprovalRequired = true
                    onConfirmClicked()
                }
            } else {
                if (biometricAvailable) {
                    view?.showBiometricPrompt(sub)
                } else view?.showPinCode()
            }
        }
    }

    /**
     * Needs confirmationResponse. After the code is sent, it fetches the approval methods for the
     * same paymentId and passes both responses to handleSignatureInfo.
     */
    fun onResendClicked() {
        confirmationResponse?.let {confirmation ->
            val observableSource = sendTwoFactorCodeInteractor.sendTwoFactorCode(confirmation.paymentId)

            val baseObserver = object : SecureBaseObserver<SendCodeResponse>(view!!, showLoading = true) {
                override fun onData(response: SendCodeResponse) {

                    val signatureInfoObservable = getValidationSignatureInfoInteractor.getSignatureInfo(confirmation.paymentId)
                    val signatureObserver = object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!, showLoading = true) {
                        override fun onData(methods: List<ValidationSignatureInfoResponse>) {
                            signatureInfos = methods
                            handleSignatureInfo(methods, response)
                        }
                    }
                    addDisposable(signatureInfoObservable.subscribeWith(signatureObserver))
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    // Before any validationId exists with Authy on, every error disables the
                    // button. Later, only a LimitExhausted error (when Authy is on) or a
                    // ChallengeLimitExhausted error disables it. Non-null bodies always go on to
                    // the base handler.
                    if (validationId == null && authyAvailable) {
                        view?.setButtonEnabled(false)
                        errorBody?.let {
                            super.handleErrorBody(errorBody)
                        }
                    } else errorBody?.let {
                        if ((authyAvailable && errorBody.code == "LimitExhausted") ||
                            (errorBody.code == "ChallengeLimitExhausted")){
                            view?.setButtonEnabled(false)
                        }
                        super.handleErrorBody(errorBody)
                    }
                }
            }
            addDisposable(observableSource.subscribeWith(baseObserver))
        }
    }

    fun onTransferIdChanged() {
        // Enables confirmation only while the entered text is non-empty.
        view?.setLoading(view?.getTransferId() != "");
    }

    /**
     * Stores the push request for approveRequest and for onConfirmClicked's validation id.
     */
    fun onApprovalRequest(request: ApprovalRequest) {
        approvalRequest = request
        view?.hideProgress()
        view?.setLoading(true)
    }

    /**
     * Starts with the button disabled. The screen is filled first with a placeholder response
     * built from the sender account and transfer model, so it shows details before initTransfer
     * replaces it with the server's response.
     */
    override fun onFirstAttach() {
        view?.setLoading(false);
        view?.setButtonEnabled(false)
        getUserInteractor.getUserCredentials()?.let {
            sub = it.sub
        }
        initRequest?.let {
            authyAvailable = localDataProvider.isAuthyEnabled()
            val senderAccount = transferAccount as AccountModel
            view?.showConfirmation(
                senderAccount.friendlyName,
                senderAccount.balance.availableBalance,
                senderAccount.balance.currency
            )
            view?.showTransferConfirmed(IDPhoneTransferConfirmationResponse(
                "",
                0,
                senderAccount.iban,
                "",
                senderAccount.balance.currency,
                initRequest.senderAmount,
                senderAccount.friendlyName,
                "",
                senderAccount.owner,
                "",
                transferModel!!.receiverPhoneNumber.orEmpty(),
                transferModel.receiverIbanMask,
                transferModel.receiverNameMask,
                "",
                transferModel.receiverPersonalNumber,
                "",
                0.0,
                initRequest.description.orEmpty(),
                "-1",
                ""
            ))
            initTransfer()
        }
    }

    /**
     * Signs paymentId with the biometric Signature, Base64-encodes it and sends it as a
     * "Biometric" approval. On success with OTP/Authy, noApprovalRequired becomes false and
     * skipBiometric true, so onConfirmClicked skips the prompt, sets noApprovalRequired and
     * submits. Without OTP/Authy it submits directly. A null signature does nothing.
     */
    fun validateBiometric(signature: Signature?){
        if (signature != null) {
            val signed = paymentId?.let { signature.signOperation(it) }
            val biometricSignature = Base64.encodeToString(signed, Base64.DEFAULT)
            val observableSource =
                approveValidationSignatureInteractor.approveSignature(
                    ApproveValidationSignatureRequest(
                        "Biometric",
                        paymentId.orEmpty(),
                        biometricSignature
                    )
                )

            val baseObserver = object : ResponseObserver(view!!) {

                override fun onErrorResponse(errorBody: ErrorBody?) {
                    super.onErrorResponse(errorBody)
                }

                override fun onSuccessResponse() {
                    noApprovalRequired = !otpOrAuthy
                    skipBiometric = otpOrAuthy
                    onConfirmClicked()
                }
            }
            addDisposable(observableSource.subscribeWith(baseObserver))
        }
    }
}
