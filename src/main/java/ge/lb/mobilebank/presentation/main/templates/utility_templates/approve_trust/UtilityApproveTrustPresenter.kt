/*
 * Marks a utility template as trusted and walks the user through approving that change. On first
 * attach it submits the trust change, then loads the signature methods for the returned operation.
 * handleSignatureMethods chooses between OTP/Authy code entry, a biometric prompt or PIN entry.
 * confirm sends the final update once isConfirming is set. Biometric approval and the typed code
 * meet in confirm through the shared flags isOtpOrAuthy, hasBiometric, biometricPassed and
 * isConfirming, so these must be set before confirm runs.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust

import android.util.Base64
import android.util.Log
import app.billing.payments.UpdateTemplateTrustStatus
import app.billing.payments.UpdateUtilityTemplateTrustStatus
import app.billing.payments.UtilityTemplateTrustStatusUseCase
import app.feature.base.BasePresenter
import app.validation.usecase.ApproveValidationSignatureUseCase
import app.validation.usecase.ValidationSignatureInfoUseCase
import f.a.a.e.a.session.GetUserCredentialsInteractor
import ge.lb.mobilebank.data.models.business.billing.TemplateTrustStatusModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateResendModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.UpdateUtilityTemplateRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature

class UtilityApproveTrustPresenter(
    private val templateId: Int,
    private val biometricEnabled: Boolean,
    private val approveValidationSignatureInteractor: ApproveValidationSignatureUseCase,
    private val getValidationSignatureInfoInteractor: ValidationSignatureInfoUseCase,
    private val templateTrustStatusUpdateInteractor: UpdateUtilityTemplateTrustStatus,
    private val templateTrustStatusInteractor: UpdateTemplateTrustStatus,
    private val utilityTemplateTrustStatusSendInteractor: UtilityTemplateTrustStatusUseCase,
    private val getUserInteractor: GetUserCredentialsInteractor
) : BasePresenter<UtilityApproveTrustView>(){

    /**
     * Set only when an OTP or Authy method is offered; displayApproveData reads it, so it is valid
     * only after that branch has run.
     */
    lateinit var twoFactorType: String
    var paymentId: String? = null
    private var validationId: String? = null
    private lateinit var signatureInfoList: List<ValidationSignatureInfoResponse>
    var isConfirming: Boolean = false
    var biometricPassed: Boolean = false
    var isOtpOrAuthy: Boolean = false
    private var hasBiometric: Boolean = false
    /**
     * Last code passed to confirm, reused when confirm is called again without an argument, as
     * after biometric approval.
     */
    private var pendingTwoFactorCode: String = ""
    /**
     * Starts at 1 so the first resend is allowed, then is overwritten by challangesLeft from each
     * operation response.
     */
    private var attemptsLeft = 1
    lateinit var sub: String

    /**
     * Fetches the signature methods for an operation and hands them to handleSignatureMethods;
     * progress says whether a spinner shown by the caller must be hidden.
     */
    private fun requestSignatureInfo(operationModel: UtilityTemplateOperationModel,
                                     progress: Boolean){
        val twoFactorResponse = SendCodeResponse(operationModel.operationId, operationModel.validationId)
        // Set before the request, so the next resend check uses the server's count even if the
        // lookup fails.
        attemptsLeft = operationModel.challangesLeft
        addDisposable(getValidationSignatureInfoInteractor.getSignatureInfo(twoFactorResponse.paymentId)
            .subscribeWith(object : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view!!) {
                override fun onData(signatureInfos: List<ValidationSignatureInfoResponse>) {
                    if (progress) view?.hideProgress()
                    signatureInfoList = signatureInfos
                    handleSignatureMethods(signatureInfos, twoFactorResponse)
                }
            })
        )
    }

    private fun displayApproveData(){
        view?.showApproveData(paymentId.orEmpty(), validationId.orEmpty(), twoFactorType)
    }

    /**
     * Works in two stages: while isConfirming is false it only routes the user to the next
     * verification step; once it is true it submits paymentId, validationId and the code, which
     * requires handleSignatureMethods to have set both ids.
     */
    fun confirm(twoFactorCode: String = pendingTwoFactorCode){
        pendingTwoFactorCode = twoFactorCode
        if (isConfirming){
            addDisposable(templateTrustStatusUpdateInteractor.updateUtilityTemplateTrustStatus(
                UpdateUtilityTemplateRequest(paymentId!!, validationId!!, pendingTwoFactorCode))
                .subscribeWith(object : ResponseObserver(view!!){
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                        view?.showTwoFactorError()
                        Log.e("UtilityApproveTrustPres", errorBody.toString())
                    }

                    override fun onSuccessResponse() {
                        view?.finishApprove(biometricEnabled = biometricEnabled)
                    }
                }))
        } else{
            // Not confirming yet: decide which verification step the user still has to pass
            when{
                isOtpOrAuthy -> {
                    // If a biometric check is offered but not yet passed, it is asked for first;
                    // once it has passed, or if none is offered, confirming is switched on and the
                    // recursive call sends the stored code.
                    when (hasBiometric && !biometricPassed) {
                        true -> view?.showCodeSent(sub)
                        else -> {
                            isConfirming = true
                            confirm()
                        }
                    }
                }
                hasBiometric -> view?.showCodeSent(sub)
                else -> view?.showPinCode()
            }
        }
    }

    /**
     * Ignored once confirming has begun; otherwise it records which methods are offered and shows
     * the matching input.
     */
    fun handleSignatureMethods(methods: List<ValidationSignatureInfoResponse>, sendTwoFactorResponse: SendCodeResponse){
        if (!isConfirming){
            isOtpOrAuthy = methods.any{ AuthMethodHelper.isOtpOrAuthy(it.approveType)}
            hasBiometric = methods.any { it.easyLoginMethod == "Biometric" }
            // Ids come from the first operation only; later resends keep them unless the Authy
            // rule below replaces validationId.
            if (validationId == null) {
                validationId = sendTwoFactorResponse.validationId
                paymentId = sendTwoFactorResponse.paymentId
            }
            when{
                isOtpOrAuthy -> {
                    twoFactorType = when{
                        methods.any { it.approveType == "Authy" } -> {
                            // With several methods, Authy uses its own validation id; for example,
                            // methods [Otp, Authy] give twoFactorType Authy and the Authy entry's
                            // validationId.
                            if (methods.size > 1){
                                validationId = methods.filter { it.approveType == "Authy" }[0].validationId
                            }
                            "Authy"
                        }
                        else -> "Otp"
                    }
                    displayApproveData()
                }
                hasBiometric -> view?.showCodeSent(sub)
                else -> view?.showPinCode()
            }
        }
    }

    /**
     * Requests a new challenge for the current paymentId and reruns the signature-info step with
     * the new operation; nothing is sent while paymentId is null.
     */
    fun onResendClicked(showProgress: Boolean){
        if (attemptsLeft > 0) {
            paymentId?.let {
                addDisposable(utilityTemplateTrustStatusSendInteractor.sendUtilityTemplateTrustStatus(
                    UtilityTemplateResendModel(paymentId!!))
                    .subscribeWith(object :
                        SecureBaseObserver<UtilityTemplateOperationModel>(view!!) {

                        override fun handleErrorBody(errorBody: ErrorBody?) {
                            when {
                                // Shows the server's first error text when there is one, otherwise
                                // defers to the base observer.
                                errorBody?.errors?.isNotEmpty() == true -> view?.showErrorMessage(errorBody.errors[0])
                                else -> super.handleErrorBody(errorBody)
                            }
                            Log.d("UtilityApproveTrustPres","error body: $errorBody")
                        }

                        override fun onData(response: UtilityTemplateOperationModel) {
                            requestSignatureInfo(response, showProgress)
                        }

                    }))
            }
        } else {
            view?.showResendLimitExceeded()
        }
    }

    /**
     * Closes with dialogOpened false; evaluates to Unit when no view is attached.
     */
    fun cancelApprove(): Unit = view?.finishApprove(false, biometricEnabled) ?: Unit

    /**
     * Signs paymentId with the unlocked key, Base64-encodes the result and approves the validation
     * as Biometric; a null signature does nothing.
     */
    fun validateBiometric(signature: Signature?){
        signature?.let {
            val paymentSignature = paymentId?.let { it1 -> signature.signOperation(it1) }
            val encodedPaymentSignature = Base64.encodeToString(paymentSignature, Base64.DEFAULT)
            addDisposable(approveValidationSignatureInteractor.approveSignature(ApproveValidationSignatureRequest(
                "Biometric", paymentId.orEmpty(), encodedPaymentSignature))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                    }

                    override fun onSuccessResponse() {
                        // With OTP required, isConfirming stays false and biometricPassed becomes
                        // true, so confirm skips the biometric step, sets isConfirming and submits
                        // the stored code; without OTP, confirm submits at once.
                        isConfirming = !isOtpOrAuthy
                        biometricPassed = isOtpOrAuthy
                        confirm()
                    }
                }))
        }
    }

    /**
     * Loads the user's sub for the code-sent message, then requests the trust change for
     * templateId and passes the resulting operation on without hiding a spinner.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        getUserInteractor.getUserCredentials()?.let { sub = it.sub }
        addDisposable(templateTrustStatusInteractor.updateTemplateTrustStatus(
           templateId, TemplateTrustStatusModel(true, true))
           .subscribeWith(object : SecureBaseObserver<UtilityTemplateOperationModel>(view!!){

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    when {
                        errorBody?.errors?.isNotEmpty() == true -> view?.showErrorMessage(errorBody.errors[0])
                        else -> super.handleErrorBody(errorBody)
                    }
                    Log.d("UtilityApproveTrustPres","error body: $errorBody")
                }

                override fun onData(response: UtilityTemplateOperationModel) {
                    requestSignatureInfo(response, false)
                }

            }))
    }
}
