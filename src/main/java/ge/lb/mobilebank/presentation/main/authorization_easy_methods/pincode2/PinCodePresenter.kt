/*
 * Runs a PIN screen that either sets up a new PIN or uses an existing one to approve an operation.
 * In setup mode the first entry asks PinKeyStore to save a key for the PIN, then sends its public
 * key, the operation id and the device token to initialize PIN login. The response replaces
 * operationId and moves step to 1, so the second entry is checked against the stored key. In both
 * confirm modes every entry goes straight to that check, and a match leads to approveSignature,
 * which sends the view-signed operation id. onFirstAttach must run before onEnterClicked, because
 * it creates the signature object.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.logging.interactor.SendErrorLogInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.user.interactor.InitializePincodeEasyLoginInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity.PinCodeMode
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeView
import java.security.Signature

/**
 * operationId is mutable because setup swaps in the id returned by initialization, and
 * setOperationId can also replace it.
 */
class PinCodePresenter(
        private var operationId: String?,
        private val pinCodeMode: PinCodeMode,
        private val sendErrorInteractor: SendErrorLogInteractor,
        private val localDataProvider: LocalDataProvider,
        private val initializePincodeEasyLoginInteractor: InitializePincodeEasyLoginInteractor,
        private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
        private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<PinCodeView>() {

    // 0 - first pin entry, 1 - repeated pin entry
    private var step: Int = 0

    /**
     * This is assigned only in onFirstAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signature: Signature

    /**
     * Counts wrong PINs on the verification path and drives the message and lockout thresholds in
     * onEnterClicked.
     */
    private var failAttempts = 0

    fun isPinCodeSet(): Boolean {
        return localDataProvider.isPinCodeEnabled()
    }

    fun clearPinField() {
        view?.clearPinCode()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // SHA256withECDSA needs an EC private key, and initSign throws InvalidKeyException for any
        // other key type.
        signature = Signature.getInstance("SHA256withECDSA")

        // The two confirm modes show the PIN input, with the biometric variant flagged. Any other
        // mode wipes the stored PIN settings so that a new PIN can be set up.
        when (pinCodeMode) {
            PinCodeMode.CONFIRM_OPERATION -> {
                //Set confirm with pin operation
                view?.showPinInput()
            }
            PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC -> {
                //Set confirm with pin and fingerprint operation
                view?.showPinInput(true)
            }
            else -> {
                //Set pin code setup
                localDataProvider.clearPinSettings()
            }
        }
    }

    /**
     * In biometric confirm mode the subtitle shows the user's sub, and only when credentials
     * exist. Every other mode removes the last typed digit.
     */
    fun onViewReady() {
        if (pinCodeMode == PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC) {
            val userCredentialsModel = getUserInteractor.getUserCredentials()
            if (userCredentialsModel != null) {
                view?.showSubtitle(userCredentialsModel.sub)
            }
        } else {
            view?.removeLastDigit()
        }
    }

    /**
     * A null operationId is sent as an empty id and an empty signature. view!! throws if no view
     * is attached.
     */
    private fun approveSignature() {
        //operationId => signed string
        val signedOperationId = operationId?.let {
            view?.signOperation(it)
        }
        val disp = approveValidationSignatureInteractor.approveSignature(
                ApproveValidationSignatureRequest(
                        "Pincode",
                        operationId ?: "",
                        signedOperationId ?: "")
        ).subscribeWith(object : ResponseObserver(view!!) {
            // A successful approval only puts the view into its loading state.
            override fun onSuccessResponse() {
                view?.setLoading()
            }
        })
        addDisposable(disp)
    }


    fun onEnterClicked() {
        // The verification path covers the second setup entry and every confirm-mode entry, so
        // only the first setup entry reaches the save branch.
        if (step == 1
                || pinCodeMode == PinCodeMode.CONFIRM_OPERATION
                || pinCodeMode == PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC) {
            // Repeated pin or operation confirmation: verify the pin and sign with its key
            if (PinKeyStore.hasPinKey(view?.getPinCode()!!, localDataProvider.isPinCodeEnabled(), true)) {
                signature.initSign(PinKeyStore.getPinKeyPair(view?.getPinCode()!!, localDataProvider.isPinCodeEnabled(), true).private)
                when (pinCodeMode) {
                    PinCodeMode.CONFIRM_OPERATION -> {
                        approveSignature()
                    }
                    PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC -> {
                        approveSignature()
                    }
                    else -> {
                        approveSignature()
                    }
                }
            } else {
                // Worked example: wrong entries 1 to 4 see failAttempts of 0 to 3 here and show
                // the message. The fifth sees 4, so it shows no message, raises the count to 5 and
                // calls clearPinInput. The same happens on every later wrong entry.
                if (failAttempts < 4) view?.showMessage(R.string.wrong_pin_code_text)
                view?.clearPinCode()
                failAttempts = failAttempts.inc()
                if (failAttempts >= 5) {
                    view?.clearPinInput()
                }
            }
        } else if (step == 0) {
            try {
                // If savePinKey returns false, nothing else runs, no message is shown, and step
                // stays at 0.
                if (PinKeyStore.savePinKey(view?.getContext()!!, view?.getPinCode()!!)) {
                    // The flag is set before the request is built, so getPublicKeyBase64 receives
                    // true for the enabled flag.
                    localDataProvider.setPinCodeEnabled(true)

                    val disp = initializePincodeEasyLoginInteractor.initializePincodeEasyLogin(
                            EasyLoginInitializePincodeRequest(
                                    operationId,
                                    PinKeyStore.getPublicKeyBase64(
                                            view?.getPinCode()!!,
                                            localDataProvider.isPinCodeEnabled()) ?: "",
                                    localDataProvider.getDeviceToken()
                            ))
                            .subscribeWith(object : SecureBaseObserver<OperationIdResponse>(view!!) {
                                override fun onData(response: OperationIdResponse) {
                                    // Advancing step sends the next entry down the verification
                                    // path. The stored operationId becomes the server's new id,
                                    // which approveSignature then signs.
                                    step++
                                    view?.showStatusText(R.string.repeat_pin_code)
                                    view?.clearPinCode()
                                    operationId = response.operationId
                                }
                            })
                    addDisposable(disp)
                }
            } catch (e: Exception) {
                // The tag takes the first stack frame whose class is in the app's own package. It
                // stays empty if no frame matches.
                var tag = "";
                for (el in e.stackTrace) {
                    if (el.className.startsWith("ge.lb.mobilebank")) {
                        tag = "Class - ${el.fileName} lineNumber - ${el.lineNumber} method - ${el.methodName}"
                        break
                    }
                }

                // Double quotes are removed from the exception text before it is sent along with
                // the device info.
                sendErrorInteractor.sendErrorLog(
                        tag,
                        e.toString().replace("\"", ""),
                        AppHelper.getDeviceInfo()
                ).subscribe()

                view?.showDefaultError()
            }
        }
    }


    /**
     * Each key press is passed straight to the view, and the view builds the PIN string.
     */
    fun onKeyPressed(key: String) {
        view?.appendDigit(key)
    }

    fun setOperationId(operation: String?) {
        operationId = operation
    }

}
