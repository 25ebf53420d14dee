/*
 * Runs PIN entry, both for setting up a PIN login and for confirming operations with an existing
 * PIN key. onFirstAttach must run first: it creates the ECDSA Signature that onEnterClicked needs,
 * and it prepares the view for the mode. In set-up, the first Enter saves a key pair and sends its
 * public key to the server; the second Enter checks the PIN against that key. Confirmation modes
 * check the PIN on every Enter. After a check passes, the code signs operationId and, depending on
 * the mode, initializes and then validates the login, approves a signature, or passes the signed
 * value to the view. operationId is shared state that each server response replaces.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args

import android.util.Base64
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.logging.interactor.SendErrorLogInteractor
import app.user.interactor.InitializePincodeEasyLoginInteractor
import app.user.interactor.ValidateEasyLoginInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.LogoutInteractor
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import java.security.Signature

class PinCodeEnterPresenter(private val isFromSettings: Boolean,
                            private val biometricSignature: String?,
                            private var operationId: String?,
                            private val pinCodeMode: AuthorizationEasyMethodsActivity.PinCodeMode,
                            private val saveUserCredentialsInteractor: LogoutInteractor,
                            private val sendErrorInteractor: SendErrorLogInteractor,
                            private val localDataProvider: LocalDataProvider,
                            private val initializePincodeEasyLoginInteractor: InitializePincodeEasyLoginInteractor,
                            private val validateEasyLoginInteractor: ValidateEasyLoginInteractor,
                            private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
                            private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<PinCodeView>() {

  /**
   * Set in onFirstAttach; onEnterClicked throws if it runs before that. It is given the verified
   * private key through initSign on each successful PIN check.
   */
  private lateinit var signature: Signature
  /**
   * Starts at 0, which selects the key-saving branch. Only the initialize response in that branch
   * raises it, so the next Enter checks the PIN.
   */
  private var attemptCount = 0
  /**
   * Counts failed PIN checks; nothing in this class resets it.
   */
  private var wrongPinCount = 0
  /**
   * BIOMETRIC whenever a biometric signature was passed in, otherwise PIN_CODE. Its method value
   * goes into the validate request, and it is stored when login completes.
   */
  private val loginMethod = if (biometricSignature == null) LoginMethod.PIN_CODE else LoginMethod.BIOMETRIC


  fun getLoginMethod(): LoginMethod = loginMethod
  fun isFromSettings(): Boolean = isFromSettings
  fun getPinKeyAlias(): Boolean = localDataProvider.getPinKeyAlias()

  /**
   * Runs when validation needs no further approval. It calls logout on
   * saveUserCredentialsInteractor and then stores the login method.
   */
  fun onLoginComplete() {
    saveUserCredentialsInteractor.logout()
    localDataProvider.setLoginMethod(loginMethod)
  }

  fun clearPinInput() {
    view?.clearPinCode()
  }

  /**
   * In biometric confirmation mode, shows the user's sub as a subtitle if credentials exist. Every
   * other mode treats this action as deleting the last digit.
   */
  fun onConfirmRequested() {
    when(pinCodeMode) {
      AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC -> {
        val user = getUserInteractor.getUserCredentials()
        if(user!=null) {
          view?.showSubtitle(user.sub)
        }
      }
      else -> view?.removeLastDigit()
    }
  }

  fun onKeyClicked(key: String) {
    view?.appendDigit(key)
  }

  fun setOperationId(operationId: String?) {
    this.operationId = operationId
  }

  /**
   * Sends the "Pincode" approval for the current operationId, signed through the view. When
   * operationId is null, the id and the signature are both sent as empty strings. On success the
   * view shows loading; errors get the base observer's handling.
   */
  private fun approveValidationSignature() {
    val signatureStr = if (operationId == null) null else view?.signOperation(operationId!!)
    approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest("Pincode", operationId ?: "", signatureStr ?: "")).subscribeWith(object : ResponseObserver(view!!) {
      override fun onSuccessResponse() {
        view?.setLoading()
      }

      override fun onErrorResponse(errorBody: ErrorBody?) {
        super.onErrorResponse(errorBody)
      }
    }).also { addDisposable(it) }
  }

  /**
   * Sends the login method, the optional biometric signature, the PIN signature and operationId;
   * operationId!! throws if it is null. The response's id replaces the stored one before the code
   * branches on requiresApprove.
   */
  private fun validateEasyLogin(signatureStr : String) {
    validateEasyLoginInteractor.validateEasyLogin(EasyLoginValidateRequest(loginMethod.method, biometricSignature, signatureStr, operationId!!))
        .subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
          override fun onData(response: ApprovableResponse) {
            setOperationId(response.operationId)
              if (response.requiresApprove) {
                  view?.onApprovalResponse(isFromSettings(), response)
              } else {
                  onLoginComplete()
              }
          }
        }).also { addDisposable(it) }
  }

  fun onEnterClicked() {
    // The second entry and every confirmation mode check the entered PIN against the stored key
    if (attemptCount == 1 ||
        pinCodeMode == AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM || pinCodeMode == AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION ||
        pinCodeMode == AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC ||
        pinCodeMode == AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_MONITOR_AUTHORISATION) {

      // getPinCode()!! throws if the view is detached. In set-up mode, this branch is reached only
      // once attemptCount is 1.
      if (PinKeyStore.hasPinKey(view?.getPinCode()!!, localDataProvider.getPinKeyAlias(),true)) {
        val pinKeyPair = PinKeyStore.getPinKeyPair(view?.getPinCode()!!, localDataProvider.getPinKeyAlias(),true)
        signature.initSign(pinKeyPair.private)

        // A null operationId is signed as the text "null", because toString is called on a
        // nullable value.
        val signedOperationId = Base64.encodeToString(signature.signOperation(operationId.toString()), Base64.DEFAULT)

        when (pinCodeMode) {
          // Registers the public key, or an empty string if none is returned, together with the
          // device id. It then validates, using the new id from the response.
          AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM -> initializePincodeEasyLoginInteractor.initializePincodeEasyLogin(
            EasyLoginInitializePincodeRequest(
              operationId,
              PinKeyStore.getPublicKeyBase64(view?.getPinCode()!!, localDataProvider.getPinKeyAlias()) ?: "",
              localDataProvider.getDeviceId()
            )
          ).subscribeWith(object : SecureBaseObserver<OperationIdResponse>(view!!) {
            override fun onData(response: OperationIdResponse) {
              setOperationId(response.operationId)
              validateEasyLogin(signedOperationId)
            }
          }).also { addDisposable(it) }


          // Neither operation-approval mode uses signedOperationId; approveValidationSignature
          // signs through the view instead.
          AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION -> {
                    approveValidationSignature()
          }
          AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_MONITOR_AUTHORISATION ->
              {
                  // Monitor authorisation makes no network call here. The signed id is handed to
                  // the view as the loading message.
                  view?.setLoading(message = signedOperationId)
              }
          AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC -> approveValidationSignature()

          else -> validateEasyLogin(signedOperationId)
        }
      } else {
        // The message appears only while the count is 0 to 3. Example: on the fifth wrong PIN the
        // count is 4, so no message is shown; the count then becomes 5 and clearPinInput runs, as
        // it does on every later failure.
        if (wrongPinCount < 4) {
          view?.showMessage(R.string.wrong_pin_code_text)
        }
        view?.clearPinCode()
        wrongPinCount++
        if (wrongPinCount >= 5) {
          view?.clearPinInput()
        }
      }
    } else if (attemptCount == 0) {
      try {
        // If savePinKey returns false, nothing else happens and the entered PIN stays on screen.
        if (PinKeyStore.savePinKey(view?.getContext()!!, view?.getPinCode()!!)) {
          localDataProvider.setPinCodeEnabled(true)
          initializePincodeEasyLoginInteractor.initializePincodeEasyLogin(
              EasyLoginInitializePincodeRequest(operationId,
                  PinKeyStore.getPublicKeyBase64(view?.getPinCode()!!, localDataProvider.getPinKeyAlias()) ?: "",
                  localDataProvider.getDeviceId())
          ).subscribeWith(object : SecureBaseObserver<OperationIdResponse>(view!!) {
            // The prompt changes to "repeat" only after the server accepts the key. This is why
            // the PIN is verified on the second Enter.
            override fun onData(response: OperationIdResponse) {
              attemptCount++
              view?.showStatusText(R.string.repeat_pin_code)
              view?.clearPinCode()
              setOperationId(response.operationId)
            }
          }).also { addDisposable(it) }
        }
      } catch (e: Exception) {
        // Handles only exceptions thrown synchronously in this block; errors emitted by the
        // request go to its observer. The location is taken from the first stack frame whose class
        // name contains "ge.lb.mobilebank", and it stays empty if no frame matches.
        var className = ""
        for (trace in e.stackTrace) {
          if (trace.className.contains("ge.lb.mobilebank")) {
            className = "Class - ${trace.fileName} " + "lineNumber - ${trace.lineNumber} " + "method - ${trace.methodName}"
            break
          }
        }
        // Quotes are removed from the message before sending. The log call is subscribed without
        // being tracked by addDisposable.
        sendErrorInteractor.sendErrorLog(className, e.toString().replace("\"", ""), AppHelper.getDeviceInfo()).subscribe()
        view?.showDefaultError()
      }
    }
  }

  /**
   * Signature.getInstance throws NoSuchAlgorithmException if the platform has no SHA256withECDSA.
   * Modes not listed here, meaning set-up, clear the stored PIN state before the first entry.
   */
  override fun onFirstAttach() {
    super.onFirstAttach()
    signature = Signature.getInstance("SHA256withECDSA")

    when (pinCodeMode) {
      AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM -> view?.showStatusText(R.string.pin_code)
      AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION, AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_MONITOR_AUTHORISATION -> {
        view?.showPinInput()
      }
      AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC -> {
        view?.showPinInput(true)
      }
      else -> localDataProvider.resetPinCodeState()
    }
  }
}
