/*
 * Drives the screen that creates a utility payment template for one provider. On first attach it
 * shows the provider and its input fields and loads the existing templates. onAddClicked checks
 * the entered values against those templates and sends the create request only when none match. If
 * the create response asks for an OTP, its operation id is kept in a field that resendOtp replaces
 * and validateOtp submits, so both should follow onOtpSent. onCheckClicked sends the same values
 * as a balance query without creating anything.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add

import android.annotation.SuppressLint

import app.billing.payments.CreateUtilityTemplateUseCase
import app.billing.payments.ResendTemplateOperation
import app.billing.payments.UtilityBalanceUseCase
import app.billing.payments.UtilityTemplatesUseCase
import app.billing.payments.ValidateOperationUseCase
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceBase
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateCallbacks

@SuppressLint("CheckResult")
class CreateTemplatePresenter(
    private val provider: ProviderModel,
    private val getUtilityTemplatesInteractor: UtilityTemplatesUseCase,
    private val getUtilityBalanceInteractor: UtilityBalanceUseCase,
    private val navigator: CreateUtilityTemplateCallbacks,
    private val createUtilityTemplateInteractor: CreateUtilityTemplateUseCase,
    private val validateTwoFactorInteractor: ValidateOperationUseCase,
    private val resendOtpInteractor: ResendTemplateOperation,
) : BasePresenter<CreateTemplateView>() {

    override fun onFirstAttach() {
        view?.showProviderName(provider.name)
        view?.showProviderImage(provider.imageUrl)
        // A provider with null fields gets an empty form.
        view?.showFields(provider.fields ?: emptyList())
        // The templates list fills asynchronously and the error handler does nothing, so after a
        // failure the list stays empty and the duplicate check in onAddClicked finds no match.
        addDisposable(getUtilityTemplatesInteractor.getUtilityTemplates().subscribe({
            templates = it
        }, { }))
    }

    /**
     * Read in onAddClicked before the templates call has emitted, this is still empty.
     */
    private var templates: List<UtilityTemplateModel> = emptyList()

    fun onAddClicked() {
        view ?: return
        if (!view!!.areFieldsValid()) return

        val fieldValues = view!!.getFieldValues()
        // The identifier is the value of the param1 field, or null when the form has no such key.
        val request = ProviderBalanceRequest(
            providerId = provider.providerId,
            parameters = fieldValues,
            identifier = fieldValues["param1"]
        )

        // A template of the same provider whose parameters match every entered field already exists
        val existing: ProviderBalanceBase? =
            templates.find { template ->
                val paramsAreEqual = fieldValues.keys.fold(
                    initial = true,
                    operation = { cur, it ->
                        cur && (template.parameters.containsKey(it) && template.parameters[it] == fieldValues[it])
                    }
                )
                template.providerId == provider.providerId && paramsAreEqual
            }
        if (existing != null) {
            val view = view ?: return
            view.showMessage(R.string.template_already_exists_text)
            return
        }

        addDisposable(createUtilityTemplateInteractor.createUtilityTemplate(request)
            .subscribeWith(object : SecureBaseObserver<UtilityTemplateOperationModel>(view!!) {

                override fun onData(response: UtilityTemplateOperationModel) {
                    // Lowercasing makes the check case-insensitive, so OTP and otp both take the
                    // OTP branch.
                    val operator = response.twoFactorType.lowercase()
                    // Only the OTP second factor needs a confirmation step
                    when (operator) {
                        "otp" -> {
                            // Saved for resendOtp and validateOtp, which send this id back.
                            operationId = response.operationId
                            view?.onOtpSent()
                        }

                        else -> view?.close()
                    }
                }
            }))
    }

    /**
     * Set only by an OTP create response or a resend response, and the latest value is the one
     * validateOtp submits.
     */
    private var operationId = ""
    fun onCheckClicked() {
        view ?: return
        if (!view!!.areFieldsValid()) return

        val fieldValues = view!!.getFieldValues()
        val request = ProviderBalanceRequest(
            providerId = provider.providerId,
            parameters = fieldValues,
            identifier = fieldValues["param1"]
        )
        addDisposable(getUtilityBalanceInteractor.getUtilityBalance(request)
            .subscribeWith(object : SecureBaseObserver<List<ProviderBalanceResponse>>(view!!) {

                // super.onError runs first, then the balance-specific error is shown.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showBalanceError()
                }

                override fun onData(response: List<ProviderBalanceResponse>) {
                    // An empty list leaves the view unchanged instead of showing an empty balance.
                    if (response.isEmpty()) {
                        return
                    }

                    view?.showBalances(response)
                }
            }))
    }

    fun resendOtp() {
        addDisposable(resendOtpInteractor.resendTemplateOperation(operationId)
            .subscribeWith(object : SecureBaseObserver<UtilityTemplateOperationModel>(view!!) {
                override fun onData(response: UtilityTemplateOperationModel) {
                    // A resend returns a new operation id that replaces the old one, so the next
                    // validation targets the fresh code.
                    operationId = response.operationId
                }
            }))
    }

    fun validateOtp() {
        // A null OTP code from the view is sent as an empty string.
        addDisposable(validateTwoFactorInteractor.validateOperation(operationId, view?.getOtpCode().orEmpty())
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    // For these two codes only the first message in errors is shown. Any other
                    // code, or a null body, falls back to the base handling.
                    if (errorBody?.code == "OtpInvalid") {
                        view?.showMessage(errorBody.errors[0])
                    } else if (errorBody?.code == "OperationNotFound") {
                        view?.showOperationError(errorBody.errors[0])
                    } else {
                        super.onErrorResponse(errorBody)
                    }
                }

                override fun onSuccessResponse() {
                    view?.close()
                }
            }))
    }
}
