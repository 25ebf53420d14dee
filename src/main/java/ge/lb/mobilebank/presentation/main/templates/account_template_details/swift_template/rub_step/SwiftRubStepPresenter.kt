/*
 * Keeps the RUB step view model across attachments: each attach reuses the existing model or
 * builds one from the view's template, hands it the current view and pushes its validity to the
 * view.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step

import app.feature.base.BasePresenter
import app.repository.TransferApi

class SwiftRubStepPresenter(val transferRepository: TransferApi) :
    BasePresenter<SwiftRubStepView>() {

    var swiftRubStepViewModel: SwiftRubStepViewModel? = null

    private fun initViewModel() {
        val templateModel = view?.templateModel
        (swiftRubStepViewModel ?: SwiftRubStepViewModel.fromTemplateModel(templateModel)).let {
            swiftRubStepViewModel = it
            // Reassigned on every attach so the model reports to the fragment attached now.
            it.view = view
            view?.showValidationResult(it.modelState)
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        initViewModel()
    }

    override fun onNextAttach() {
        super.onNextAttach()
        initViewModel()
    }

    fun setViewModelPropertyValue(propertyName: String, value: Any?) {
        // Does nothing while no model exists.
        swiftRubStepViewModel?.setValue(propertyName, value)
    }

}
