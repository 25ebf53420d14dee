/*
 * Runs the code-word settings screen: on first attach it asks whether a secret word exists, saves
 * that flag through LocalDataProvider and tells the view, and that saved flag later decides edit
 * versus add mode. Showing an existing word is a chain of requests: start a view operation, send
 * an operation code, fetch signature info, then load the word at once, pass the user subject to
 * the view for biometric approval, or ask for a PIN. That chain stores operationId, validationId
 * and approved, which validateBiometric and loadSecretWord read, so those two only get anywhere
 * after viewSecretWord has run its signature branch. Setting a new word goes through
 * validateSecretWord, which hands the returned operation to the view for approval.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up

import android.util.Base64
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.interactor.registration.GetSmsCodeInteractor
import app.user.interactor.ApproveOperationInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import f.a.a.e.a.secretword.HasSecretWordInteractor
import f.a.a.e.a.secretword.ValidateSecretWordInteractor
import f.a.a.e.a.secretword.ViewSecretWordInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import java.security.Signature

/**
 * codeWordApproveType is fixed for the presenter's lifetime; it is pushed to the view on first
 * attach and read back through getCodeWordApproveType.
 */
class SetUpPresenter(
    private val localDataProvider: LocalDataProvider,
    private val codeWordApproveType: CodeWordAction,
    private val validateSecretWordInteractor: ValidateSecretWordInteractor,
    private val viewSecretWordInteractor: ViewSecretWordInteractor,
    private val hasSecretWordInteractor: HasSecretWordInteractor,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
    private val approveOperationInteractor: ApproveOperationInteractor,
    private val getSMSCodeInteractor: GetSmsCodeInteractor
) : BasePresenter<SetUpView>() {

    /**
     * Set only when viewSecretWord gets a single SIGNATURE approve type; validateBiometric signs
     * it and loadSecretWord sends it.
     */
    private var operationId: String? = null
    /**
     * Taken from the first signature-info entry. It stays null when that list is empty, and
     * loadSecretWord then sends none.
     */
    private var validationId: String? = null
    /**
     * Becomes true when the signature-info list is empty or when biometric approval succeeds, and
     * lets loadSecretWord run without a validation id.
     */
    private var approved: Boolean = false
    private var biometricAvailable: Boolean = false
    private var userSubject: String? = null

    /**
     * The existence request runs asynchronously, so showCodeWordApproveType is called without
     * waiting for it to finish.
     */
    override fun onFirstAttach() {
        addDisposable(hasSecretWordInteractor.hasSecretWord().subscribeWith(object : SecureBaseObserver<HasSecretWordResponse>(view!!, false) {
            override fun onData(response: HasSecretWordResponse) {
                // isEditMode reads this saved flag, so the add or edit choice in
                // validateSecretWord depends on this response having been stored.
                localDataProvider.setHasSecretWord(response.hasSecretWord)
                view?.showSecretWordStatus()
            }
        }))
        view?.showCodeWordApproveType(codeWordApproveType)
    }

    fun getCodeWordApproveType(): CodeWordAction {
        return codeWordApproveType
    }

    fun viewSecretWord() {
        addDisposable(viewSecretWordInteractor.viewSecretWord().subscribeWith(object : SecureBaseObserver<SecretWordValidateResponse>(view!!, false) {
            // Any other approve-type list, whether it has several entries or one non-signature
            // entry, is handed to the view unchanged through showApproveTypes.
            override fun onData(response: SecretWordValidateResponse) {
                // A lone signature approval is confirmed by an operation code and the available signature methods
                if (response.approveTypes.size == 1 && response.approveTypes.first() == ApproveType.SIGNATURE) {
                    operationId = response.operationId
                    // The id returned by this send call, not operationId, is the key used to look
                    // up the signature info.
                    addDisposable(getSMSCodeInteractor.sendOperationCode(GetSMSCodeRequest(response.operationId))
                        .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, true) {
                            override fun onData(response: GetSMSCodeResponse) {
                                addDisposable(
                                    getValidationSignatureInfoInteractor.getSignatureInfo(response.id)
                                        .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                            override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                                validationId = response.firstOrNull()?.validationId
                                                // An empty list means nothing is left to sign, so
                                                // the word is requested straight away, with no
                                                // validation id.
                                                approved = response.isEmpty()
                                                if (approved) {
                                                    loadSecretWord()
                                                } else {
                                                    // If at least one entry's easyLoginMethod equals the
                                                    // biometric method, the view gets the user subject;
                                                    // otherwise it is asked for a PIN.
                                                    biometricAvailable = response.any { it.easyLoginMethod == LoginMethod.BIOMETRIC.method }
                                                    if (biometricAvailable) {
                                                        val credentials = getUserInteractor.getUserCredentials()
                                                        // When no stored credentials come back, neither the
                                                        // subject nor the PIN entry is shown in this branch.
                                                        if (credentials != null) {
                                                            setUserSubject(credentials.sub)
                                                            view?.showUserSubject(credentials.sub)
                                                        }
                                                    } else {
                                                        view?.showPinCode()
                                                    }
                                                }
                                            }
                                        })
                                )
                            }
                        })
                    )
                } else
                    view?.showApproveTypes(response)
            }
        }))
    }

    /**
     * Both entries go to the server in a single request, and the reply carries the operation id
     * and approve types that the view needs for approval.
     */
    fun validateSecretWord(secretWord: String, confirmSecretWord: String) {

        addDisposable(validateSecretWordInteractor.validateSecretWord(SecretWordValidateRequest(secretWord, confirmSecretWord)).subscribeWith(object : SecureBaseObserver<SecretWordValidateResponse>(view!!, true) {
            // Hides the loading indicator when the request fails with an error body, matching the
            // success path.
            override fun handleErrorBody(body: ErrorBody?) {
                super.handleErrorBody(body)
                view?.hideLoading()
            }
            override fun onData(response: SecretWordValidateResponse) {
                view?.hideLoading()
                // The mode is read when the response arrives; the approve types are copied into an
                // ArrayList because the view method takes that type.
                view?.showOperationApproval(response.operationId, if (isEditMode()) CodeWordAction.EDIT else CodeWordAction.ADD, ArrayList(response.approveTypes))
            }


        }))
    }

    fun isEditMode(): Boolean {
        return localDataProvider.hasSecretWord()
    }

    fun getOperationId(): String? {
        return operationId
    }

    /**
     * Returns silently when there is no signature or no stored operation; otherwise it signs
     * operationId, Base64-encodes the bytes with DEFAULT flags, sends them under the "Biometric"
     * method, and on success marks the operation approved and loads the word.
     */
    fun validateBiometric(signature: Signature?) {
        if (signature == null || operationId == null) return
        val sign = signature.signOperation(operationId!!)
        val signEncoded = Base64.encodeToString(sign, Base64.DEFAULT)
        addDisposable(approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest("Biometric", operationId!!, signEncoded))
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    setApproved(true)
                    loadSecretWord()
                }
            }))

    }

    fun loadSecretWord() {
        // Proceeds when a validation id exists or the operation is approved: an empty signature
        // list gives approved true with no id, a non-empty list gives the first entry's id, and a
        // call before either of these returns.
        if (validationId == null && !approved) return
        addDisposable(approveOperationInteractor.getSecretWordView(ApproveOperationRequest(operationId ?: "", "", validationId))
            .subscribeWith(object : SecureBaseObserver<SecretWordViewResponse>(view!!, false) {
                override fun onData(response: SecretWordViewResponse) {
                    view?.showSecretWord(response.secretWord)
                }
            }))
    }

    /**
     * Filled from credentials.sub in the biometric branch of viewSecretWord.
     */
    fun setUserSubject(userSubject: String?) {
        this.userSubject = userSubject
    }

    /**
     * Called by validateBiometric before loadSecretWord, whose guard depends on this flag.
     */
    fun setApproved(approved: Boolean) {
        this.approved = approved
    }

    fun onCancel() {
        view?.showCancelled()
    }
}
