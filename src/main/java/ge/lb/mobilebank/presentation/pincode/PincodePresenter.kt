/*
 * Runs a PIN screen that either sets up a new PIN in two rounds or confirms an existing one, then
 * finishes with an easy-login validation call. In setup mode, the first Enter saves a PIN key,
 * sends its public key to the initialize call and moves pinStep to 1; the second Enter looks up
 * the key for the re-entered PIN, signs the operation id and validates. In CONFIRM mode, one Enter
 * signs the current operation id, calls initialize and then validates. The operation id is shared
 * mutable state that each server response replaces, so later requests carry the newest id.
 */
package ge.lb.mobilebank.presentation.pincode

import android.util.Base64

import app.data.local.LocalDataProvider
import f.a.a.e.a.session.LogoutInteractor
import app.logging.interactor.SendErrorLogInteractor
import app.user.interactor.InitializePincodeEasyLoginInteractor
import app.user.interactor.ValidateEasyLoginInteractor
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation

import java.security.Signature

class PincodePresenter(
    private val saveUserCredentialsInteractor: LogoutInteractor,
    private val sendErrorInteractor: SendErrorLogInteractor,
    private val localDataProvider: LocalDataProvider,
    private val initializePincodeEasyLoginInteractor: InitializePincodeEasyLoginInteractor,
    private val validateEasyLoginInteractor: ValidateEasyLoginInteractor,
    private val easyLoginKey: String?,
    private var operationId: String?,
    private val pincodeMode: PincodeActivity.PincodeMode,
    private val isFirstLogin: Boolean
): BasePresenter<PincodeView>(){

    /**
     * BIOMETRIC when an easy-login key was passed in, otherwise PIN_CODE; its method value goes
     * into the validate request and is saved after success.
     */
    private val loginMethod = if(easyLoginKey == null) LoginMethod.PIN_CODE else LoginMethod.BIOMETRIC

    /**
     * Stays 0 until the first setup round trip succeeds, then becomes 1; outside CONFIRM mode it
     * decides whether Enter creates the key or checks the repeated PIN.
     */
    private var pinStep = 0
    /**
     * Created in onFirstAttach, so onEnterClicked must not run before attach or the lateinit
     * access throws.
     */
    private lateinit var signature: Signature

    /**
     * Only ever incremented in this class, so failures add up for the presenter's lifetime.
     */
    private var wrongPinCount = 0

    override fun onFirstAttach() {
        super.onFirstAttach()
        signature = Signature.getInstance("SHA256withECDSA")

        if(pincodeMode == PincodeActivity.PincodeMode.CONFIRM){
            view?.showTitle(R.string.pin_code)
        }else {
            // Outside CONFIRM mode any stored PIN is cleared first, so the PIN set on this screen
            // replaces it.
            localDataProvider.clearPinCode()
        }

    }

    fun isFirstLogin() = isFirstLogin

    /**
     * Calls logout() before saving the login method and navigating; approval-required logins skip
     * this method entirely.
     */
    fun onLoginSucceeded(){

        saveUserCredentialsInteractor.logout()
        localDataProvider.saveLoginMethod(loginMethod)

        view?.navigateToMain()
    }

    fun clearPin(){
        view?.clearPin()
    }

    fun deleteLastDigit(){
        view?.deleteLastDigit()
    }


    fun onEnterClicked() {

        // The second setup round and every CONFIRM entry both check the typed PIN against the
        // stored key.
        if(pinStep == 1 || pincodeMode == PincodeActivity.PincodeMode.CONFIRM){

            val isPinkeySet = PinKeyStore.hasPinKey(view!!.getPin(), localDataProvider.getPinKeyAlias(), generateHash = true)
            if(isPinkeySet){

                val pinKeyPair = PinKeyStore.getPinKeyPair(view!!.getPin(), localDataProvider.getPinKeyAlias(), generateHash = true)
                signature.initSign(pinKeyPair.private)
                // Signs the id held at this moment; in CONFIRM mode that is the id from before the
                // initialize call.
                val signedOperationId = Base64.encodeToString(signature.signOperation(operationId!!), Base64.DEFAULT)
                if(pincodeMode == PincodeActivity.PincodeMode.CONFIRM) {
                    // A null public key is sent as an empty string.
                    initializePincodeEasyLoginInteractor.initializePincodeEasyLogin(EasyLoginInitializePincodeRequest(operationId, PinKeyStore.getPublicKeyBase64(view!!.getPin(), localDataProvider.getPinKeyAlias()) ?: "", localDataProvider.getDeviceId()))
                            .subscribeWith(object : SecureBaseObserver<OperationIdResponse>(view!!) {
                                override fun onData(data: OperationIdResponse) {
                                    setOperationId(data.operationId)
                                    // The signature covers the earlier id, while the validate
                                    // request carries the id just returned by initialize.
                                    validateEasyLogin(signedOperationId)
                                }
                            }).let(::addDisposable)
                }else {
                    validateEasyLogin(signedOperationId)
                }
            }else {
                // Worked count: attempts 1 to 4 see the message (count 0 to 3 before increment);
                // the fifth only clears, raises the count to 5 and locks.
                if(wrongPinCount < 4)
                    view?.showMessage(R.string.wrong_pin_code_text)
                view?.clearPin()
                wrongPinCount++

                // Lock the pin entry after five wrong attempts
                if(wrongPinCount >= 5)
                    view?.lockPin()
            }
        }else if(pinStep == 0){
            try {
                // A detached view makes these !! throw, and the catch below then reports the error
                // instead of crashing.
                val success = PinKeyStore.savePinKey(view?.getContext()!!, view?.getPin()!!)
                // When saving returns false, nothing else happens and the screen stays at step 0.
                if(success) {
                    localDataProvider.setPinCodeEnabled(true)
                    initializePincodeEasyLoginInteractor.initializePincodeEasyLogin(EasyLoginInitializePincodeRequest(operationId,
                            PinKeyStore.getPublicKeyBase64(view!!.getPin(), localDataProvider.getPinKeyAlias()) ?: "", localDataProvider.getDeviceId()))
                            .subscribeWith(object : SecureBaseObserver<OperationIdResponse>(view!!) {
                                override fun onData(data: OperationIdResponse) {
                                    // The step advances only after the server accepts the public
                                    // key, so a failed request leaves the user on the first entry.
                                    pinStep++
                                    view?.showTitle(R.string.repeat_pin_code)
                                    view?.clearPin()
                                    setOperationId(data.operationId)

                                }
                            }).let(::addDisposable)
                }

            }catch (e: Exception){
                // Report the first stack frame that belongs to the app's own code
                var lineNumbers: String = ""
                // Scans frames from the innermost outward and keeps the first one in the app's
                // package; with no match an empty string is sent.
                for (trace in e.stackTrace) {
                    if (trace.className.contains("ge.lb.mobilebank")) {
                        lineNumbers = "Class - ${trace.fileName} lineNumber - ${trace.lineNumber} method - ${trace.methodName}"
                        break
                    }
                }
                // Double quotes are stripped from the message; the log call is fire-and-forget
                // with no result handling.
                sendErrorInteractor.sendErrorLog(lineNumbers, e.toString().replace("\"", ""), AppHelper.getDeviceInfo()).subscribe()
                view?.showDefaultError()
            }
        }
    }

    private fun validateEasyLogin(operation: String){
        // operationId must be non-null here or the !! throws.
        validateEasyLoginInteractor.validateEasyLogin(EasyLoginValidateRequest(loginMethod.method, easyLoginKey, operation, operationId!!))
                .subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!){
                    override fun onData(data: ApprovableResponse) {
                        setOperationId(data.operationId)
                        // The approval screen receives the id just stored from this response, not
                        // the one sent.
                        if(data.requiresApprove)
                            view?.navigateToApproval(getOperationId()!!)
                        else{
                            onLoginSucceeded()
                        }
                    }
                }).let(::addDisposable)
    }

    fun getOperationId(): String?{
        return operationId
    }

    fun appendDigit(key: String){
        view?.appendDigit(key)
    }

    fun setOperationId(id: String?){
        operationId = id
    }

}
