/*
 * Drives a screen that either consents to a pending secret-word operation or drops the secret
 * word, then carries the resulting operation through approval. On first attach it loads and
 * restyles the agreement HTML, and consentSecretWord sends the consent or drop request before
 * handing the response to startApprove. When a signature is the only approve type, an SMS code is
 * requested, signature info is fetched, and the view is asked for biometric or PIN input.
 * validationId and noSignatureInfo gate approveOperation, so signature info or a biometric
 * approval must arrive before it sends anything.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement

import android.util.Base64

import f.a.a.e.a.secretword.ConsentSecretWordInteractor
import f.a.a.e.a.secretword.DropSecretWordInteractor
import f.a.a.e.a.secretword.SecretWordOperationInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import app.user.interactor.ApproveOperationInteractor
import app.interactor.registration.GetSmsCodeInteractor
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

import java.security.Signature
import java.util.ArrayList

import kotlin.collections.first

import okhttp3.ResponseBody

/**
 * operationId and approveTypes are mutable because in drop mode both are replaced by the values
 * the drop request returns; approveTypes then decides in startApprove whether signature approval
 * is needed.
 */
class SecretWordAgreementPresenter(
    var operationId: String,
    private val dropMode: Boolean,
    private val codeWordType: CodeWordAction,
    private var approveTypes: ArrayList<ApproveType>?,
    private val agreementHtmlInteractor: SecretWordOperationInteractor,
    private val consentInteractor: ConsentSecretWordInteractor,
    private val dropInteractor: DropSecretWordInteractor,
    private val validationInfoInteractor: ValidationSignatureInfoUseCase,
    private val userInteractor: GetUserCredentialsInteractor,
    private val approveSignatureInteractor: ApproveValidationSignatureUseCase,
    private val approveOperationInteractor: ApproveOperationInteractor,
    private val smsCodeInteractor: GetSmsCodeInteractor
) : BasePresenter<AgreementView>() {

    /**
     * Taken from the first signature-info entry and sent as the validation id of the approve
     * request; stays null until signature info has loaded.
     */
    private var validationId: String? = null

    /**
     * True when the signature-info list was empty or a biometric signature was accepted; either
     * case lets approveOperation proceed without a validationId.
     */
    var noSignatureInfo = false

    /**
     * Set when any signature-info entry uses the biometric login method; it decides whether the
     * view gets the user sub or the PIN prompt.
     */
    private var hasBiometric = false

    var userSub: String? = null       // Current user sub for biometric

    /**
     * Both branches apply the same four text replacements, which left-align text and shrink the
     * top margin and padding, before the view shows the HTML. Drop mode loads a default agreement
     * because no operation exists yet; otherwise the agreement for operationId is loaded. The view
     * must be attached, since it is dereferenced with !! when the observer is built.
     */
    override fun onFirstAttach() {
        if (dropMode)
            addDisposable(agreementHtmlInteractor.fetchDefaultOperation()
                .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                    override fun onData(response: ResponseBody) {
                        val html = response.string()
                        view?.showLoading()
                        view?.hideLoading()
                        val styled = html
                            .replace("text-align: justify", "text-align: left")
                            .replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20")
                            .replace("padding: 40px 50px;", "padding: 10px 10px;")
                            .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")
                        view?.showAgreementHtml(styled)
                    }
                }))
        else
            addDisposable(agreementHtmlInteractor.fetchOperation(operationId)
                .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                    override fun onData(response: ResponseBody) {
                        response.string()
                            .replace("text-align: justify", "text-align: left")
                            .replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20")
                            .replace("padding: 40px 50px;", "padding: 10px 10px;")
                            .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")
                            .also {
                                view?.showLoading()
                                view?.hideLoading()
                                view?.showAgreementHtml(it)
                            }
                    }
                }))
    }

    /**
     * In drop mode the request creates the operation, so its operationId and approveTypes
     * overwrite the constructor values before startApprove reads them. In consent mode the
     * existing operationId is consented to, and the constructor's approveTypes stay in use.
     */
    fun consentSecretWord() {
        if (dropMode)
            addDisposable(dropInteractor.dropSecretWord(DropSecretWordRequest(disclaimerAgreed = true))
                .subscribeWith(object : SecureBaseObserver<SecretWordValidateResponse>(view!!, false) {
                    override fun onData(response: SecretWordValidateResponse) {
                        operationId = response.operationId
                        approveTypes = ArrayList(response.approveTypes)
                        startApprove(response)
                    }
                })) else
            addDisposable(consentInteractor.consentSecretWord(ConsentSecretWordRequest(operationId, disclaimerAgreed = true))
                .subscribeWith(object : SecureBaseObserver<SecretWordValidateResponse>(view!!) {
                    override fun onData(response: SecretWordValidateResponse) {
                        startApprove(response)
                    }
                }))
    }

    private fun startApprove(secretWordValidate: SecretWordValidateResponse) {
        // A lone signature approval needs an SMS code and the signature info first
        if (approveTypes?.size == 1 && approveTypes?.first() == ApproveType.SIGNATURE) {
            // Example: approveTypes of [SIGNATURE] takes this path, while a two-element list or
            // null falls through to showSecretWordResult. The id from the SMS response is the key
            // for the signature-info lookup.
            addDisposable(smsCodeInteractor.sendOperationCode(GetSMSCodeRequest(operationId))
                .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, true) {
                    override fun onData(response: GetSMSCodeResponse) {
                        addDisposable(validationInfoInteractor
                            .getSignatureInfo(response.id)
                            .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                                override fun onData(response: List<ValidationSignatureInfoResponse>) {
                                    // An empty response leaves validationId null and is passed on
                                    // so handleValidationInfo can set noSignatureInfo.
                                    validationId = response.firstOrNull()?.validationId
                                    handleValidationInfo(response)
                                }
                            }))
                    }
                }))
        } else
            view?.showSecretWordResult(secretWordValidate, codeWordType)
    }

    /**
     * For an empty list, noSignatureInfo becomes true and approval runs at once. Otherwise a
     * biometric entry shows the user sub when credentials exist, and nothing when they are null.
     * With no biometric entry the PIN prompt is shown with its default hasBiometric of false.
     */
    private fun handleValidationInfo(list: List<ValidationSignatureInfoResponse>) {
        noSignatureInfo = list.isEmpty()
        if (!noSignatureInfo) {
            hasBiometric = list.count { it.easyLoginMethod == LoginMethod.BIOMETRIC.method } > 0
            if (hasBiometric) {
                userInteractor.getUserCredentials()?.also {
                    userSub = it.sub
                    view?.showUserSub(it.sub)
                }
            } else view?.showPinCode()
        } else
            approveOperation()
    }

    fun setProgressVisible(visible: Boolean) {
        view?.showProgress(visible)
    }

    fun isDropMode(): Boolean = dropMode

    fun approveOperation() {
        // Until signature info has loaded, validationId is null and this call sends nothing. An
        // empty signature-info list approves without one.
        val validationId = validationId
        if (validationId != null || noSignatureInfo) {
            val observer = object : ResponseObserver(view!!) {
                override fun onErrorResponse(error: ErrorBody?) {
                    // A null error or any other code goes to the default handling. error!! runs
                    // only after the code matched, so error is non-null there, and the first
                    // message of its error list is shown before closing.
                    when (error?.code) {
                        "INVALIDOPERATION" -> view?.showDialogAndClose(error!!.errors.first())
                        else -> super.onErrorResponse(error)
                    }
                }

                override fun onSuccessResponse() {
                    view?.onAgreementApproved(codeWordType)
                }
            }
            // The second request argument is an empty string, and validationId may be null here
            // when noSignatureInfo let the call through.
            addDisposable(approveOperationInteractor.approveOperation(ApproveOperationRequest(operationId, "", validationId))
                .subscribeWith(observer))
        }
    }

    /**
     * In drop mode this call shows nothing.
     */
    fun openOperationDetails() {
        if (!dropMode)
            view?.showOperationDetails(operationId)
    }

    /**
     * A null signature does nothing. Otherwise operationId is signed, Base64-encoded with
     * Android's DEFAULT flags and sent as a "Biometric" approval. On success noSignatureInfo is
     * set so that approveOperation passes its guard even while validationId is null.
     */
    fun validateBiometric(signature: Signature?) {
        signature?.also { s ->
            val biometricSignature = Base64.encodeToString(s.signOperation(operationId), Base64.DEFAULT)

            addDisposable(approveSignatureInteractor.approveSignature(ApproveValidationSignatureRequest("Biometric", operationId, biometricSignature))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        noSignatureInfo = true
                        approveOperation()
                    }
                }))
        }
    }
}
