/*
 * Adds a bank card to Google Pay behind a second approval step. After a card is chosen, it asks
 * the TapAndPay client for the active wallet id and then the stable hardware id, opens a
 * two-factor session and loads the approval methods the session offers. Those methods decide
 * whether the view shows an Authy/OTP code screen, a biometric approval or a PIN entry. confirm
 * and validateBiometric move through these states until confirmationStep is true. The provisional
 * data request then returns the key that becomes the push-tokenize request handed to the view. The
 * lateinit fields are filled along this chain and read by later steps, so the steps must run in
 * this order.
 */
package ge.lb.mobilebank.presentation.main.gpay

import android.util.Base64

import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.Task

import app.account.usecase.GetProvisionalDataUseCase
import app.feature.base.BasePresenter
import app.data.local.LocalDataProvider
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataRequest
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.gpay.cardtype.getCardBankCode
import ge.lb.mobilebank.presentation.main.gpay.cardtype.getCardTypeCode
import ge.lb.mobilebank.presentation.main.gpay.cardtype.getCardTypeIndex

import java.security.Signature

/**
 * cards may be null or empty. When showCardList is true, automatic selection is skipped and the
 * view shows the whole list instead.
 */
class GpayTwoFactorPresenter(
    private val cards: ArrayList<CardModel>?,
    private val showCardList: Boolean?,
    private val cardSelectionEnabled: Boolean,
    private val tapAndPayClient: TapAndPayClient,
    private val localDataProvider: LocalDataProvider,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val gpayProvisionDataInteractor: GetProvisionalDataUseCase,
    private val sendTwoFactorResetCardPinInteractor: SendTwoFactorResetCardPinUseCase,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<GpayTwoFactorView>() {

    /**
     * Set only by onCardSelected, and every later step reads it.
     */
    lateinit var selectedCard: CardModel
    /**
     * deviceId and walletAccountId are set together in onDeviceIdReady from the two TapAndPay task
     * results.
     */
    lateinit var deviceId: String
    lateinit var walletAccountId: String
    /**
     * Set only when handleSignatureMethods finds an OTP or Authy method, and renderTwoFactorView
     * reads it.
     */
    lateinit var twoFactorType: String
    /**
     * validationId and paymentId come from the first session only, while still null, so resends
     * keep them; only the Authy override in handleSignatureMethods can replace validationId later.
     */
    private var validationId: String? = null
    var paymentId: String? = null
        private set
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    /**
     * Once true, confirm sends the provisional data request and handleSignatureMethods ignores any
     * later method lists.
     */
    var confirmationStep = false
    /**
     * When Authy is also offered, this marks biometric approval as done, so the next confirm skips
     * the sub approval.
     */
    var biometricEnabled = false
    private var authyAvailable = false
    private var biometricAvailable = false
    lateinit var sub: String
    /**
     * Kept so that confirm() called without arguments reuses the last code entered.
     */
    private var twoFactorCode = ""

    /**
     * For example, with Authy and biometric both offered, the first call shows the sub approval;
     * once validateBiometric sets biometricEnabled, the next call sets confirmationStep and
     * recurses into the request. With only Authy, it recurses at once.
     */
    fun confirm(twoFactorCode: String = this.twoFactorCode) {
        this.twoFactorCode = twoFactorCode
        if (!confirmationStep) {
            if (authyAvailable)  {
                if (biometricAvailable && !biometricEnabled) view?.showSubApproval(sub)
                else {
                    confirmationStep = true
                    confirm()
                }
            } else if (biometricAvailable) view?.showSubApproval(sub)
            else view?.showPinCode()

        } else {
            // Null bank code, validation id and payment id are sent as empty strings.
            addDisposable(
                gpayProvisionDataInteractor.getProvisionalData(
                    selectedCard.id,
                    ProvisionalDataRequest(
                        deviceId,
                        getCardBankCode(selectedCard) ?: "",
                        walletAccountId,
                        validationId ?: "",
                        paymentId ?: "",
                        this.twoFactorCode
                    )
                )
                    .subscribeWith(object : SecureBaseObserver<ProvisionalDataResponse>(view!!, true) {
                        override fun onData(response: ProvisionalDataResponse) {
                            provisionCard(response.key)
                        }

                        override fun handleErrorBody(error: ErrorBody?) {
                            super.handleErrorBody(error)
                            // An invalid OTP shows the code screen again for a retry; other errors
                            // get only the base handling.
                            if (error?.code == "OtpInvalid") {
                                renderTwoFactorView()
                            }
                        }
                    })
            )
        }
    }

    fun handleSignatureMethods(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse) {
        if (!confirmationStep) {
            // Availability is recomputed from every method list that arrives before
            // confirmationStep is set.
            authyAvailable = methods.any { AuthMethodHelper.isOtpOrAuthy(it.approveType) }
            biometricAvailable = methods.any { it.easyLoginMethod == "Biometric" }
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
            }

            if (authyAvailable) {
                // With several methods offered, the Authy validation id is used
                twoFactorType = if (methods.any { it.approveType == "Authy" }) {
                    "Authy".also {
                        // For example, with [Otp, Authy], twoFactorType is "Authy" and
                        // validationId is taken from the Authy entry; with [Authy] alone, the
                        // session's validationId is kept.
                        if (methods.size > 1) {
                            methods.filter { it.approveType == "Authy" }.also {
                                validationId = it[0].validationId
                            }
                        }
                    }
                } else "Otp"
                renderTwoFactorView()
            } else if (biometricAvailable) view?.showSubApproval(sub) else view?.showPinCode()
        }
    }

    fun selectCard() {
        // Checked before the list, so a disabled selection never reaches the card checks.
        if (!cardSelectionEnabled) {
            view?.showCardsDisabled()
            return
        }

        if (cards == null || cards.size == 0) {
            view?.showNoCards()
        } else if (cards.size == 1) {
            onCardSelected(cards[0])
        } else {
            view?.showCardPicker(cards)
        }
    }

    fun isAuthyAvailable() = authyAvailable

    /** From GPayDigipassFragment: with push approval turned off, confirm picks biometric or PIN. */
    fun setPushEnabled(enabled: Boolean) {
        authyAvailable = enabled
        if (!enabled) confirm()
    }

    /** From GPayDigipassFragment: the approved push goes on with the given code. */
    fun submitTwoFactorCode(twoFactorCode: String) = confirm(twoFactorCode)

    /**
     * Opens a session for paymentId, which is null on the first call from onDeviceIdReady. It then
     * loads the signature info for the new response's payment id and passes both to
     * handleSignatureMethods.
     */
    fun onResendClicked(hideProgress: Boolean) {
        addDisposable(
            sendTwoFactorResetCardPinInteractor.sendTwoFactorResetCardPin(
                SendTwoFactorResetCardPinModel(
                    paymentId, 2
                )
            ).subscribeWith(object : SecureBaseObserver<InitiateCreditInfoRegisterResponseModel>(view!!) {
                override fun onData(response: InitiateCreditInfoRegisterResponseModel) {
                    val sendCodeResponse =
                        SendCodeResponse(response.sessionId, response.validationId)
                    addDisposable(
                        getValidationSignatureInfoInteractor.getSignatureInfo(
                            sendCodeResponse.paymentId
                        )
                            .subscribeWith(object :
                                SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                    // The initial call passes false, so the code progress is
                                    // hidden only for a user resend.
                                    if (hideProgress) view?.hideCodeProgress()
                                    signatureInfoList = response
                                    handleSignatureMethods(signatureInfoList, sendCodeResponse)
                                }
                            })
                    )
                }
            })
        )
    }

    fun requestWalletId() {
        view?.showLoading()
        // Starts the chain activeWalletId → stableHardwareId → onResendClicked; each failure hides
        // loading and shows its own error.
        tapAndPayClient.activeWalletId.addOnCompleteListener { task -> onWalletIdReady(task) }
    }

    fun onCardSelected(card: CardModel) {
        selectedCard = card
        requestWalletId()
    }

    private fun onWalletIdReady(walletIdTask: Task<*>) {
        if (!walletIdTask.isSuccessful) {
            view?.hideLoading()
            view?.showWalletError()
            return
        }
        tapAndPayClient.stableHardwareId.addOnCompleteListener { task -> onDeviceIdReady(walletIdTask, task) }
    }

    private fun onDeviceIdReady(walletIdTask: Task<*>, deviceTask: Task<*>) {
        if (!deviceTask.isSuccessful) {
            view?.hideLoading()
            view?.showDefaultError()
            return
        }
        // Both task results are cast to String.
        deviceId = deviceTask.result as String
        walletAccountId = walletIdTask.result as String
        // Starts the first session without touching the code progress.
        onResendClicked(false)
    }

    private fun renderTwoFactorView() {
        // Needs selectedCard, deviceId, walletAccountId and twoFactorType already set.
        view?.showPaymentDetails(selectedCard, deviceId, getCardBankCode(selectedCard) ?: "", walletAccountId, paymentId ?: "", validationId ?: "", twoFactorType)
    }

    /**
     * opc is the key from the provisional data response, and its string bytes become the opaque
     * payment card.
     */
    fun provisionCard(opc: String) {
        val provisionRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(opc.toByteArray())
            .setNetwork(getCardTypeCode(selectedCard)!!)
            .setTokenServiceProvider(getCardTypeIndex(selectedCard)!!)
            .setDisplayName(selectedCard.cardHolderName)
            .setLastDigits(selectedCard.maskedPan.takeLast(4))
            .setUserAddress(UserAddress.newBuilder().setCountryCode("GE").build())
            .build()

        view!!.showProvisionRequest(provisionRequest)
    }

    /**
     * A null signature sends nothing. Otherwise paymentId is signed and the result is
     * Base64-encoded for the approval request.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.let {
            val biometricSignature = Base64.encodeToString(paymentId?.let { id -> signature.signOperation(id) }, Base64.DEFAULT)
            addDisposable(
                approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest(
                    "Biometric",
                    paymentId ?: "",
                    biometricSignature))
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            // Mark the biometric approval as done and continue the confirmation
                            confirmationStep = !isAuthyAvailable()
                            biometricEnabled = isAuthyAvailable()
                            confirm()
                        }

                        override fun onErrorResponse(errorModel: ErrorBody?) {
                            super.onErrorResponse(errorModel)
                        }
                    })
            )
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // sub stays unset when no credentials come back, and every showSubApproval call reads it.
        getUserInteractor.getUserCredentials()?.let { sub = it.sub }
        localDataProvider.setGpayFlag(false)

        // A null showCardList counts as false and goes to selectCard.
        if (showCardList == true) {
            view?.showCardList(cards)
        } else {
            selectCard()
        }
    }
}
