/*
 * Builds the first-step view model from the attached view's template model once per presenter,
 * then on every attach rebinds it to the current view and pushes its validation state to that
 * view; field edits come back through setViewModelPropertyValue.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step

import android.annotation.SuppressLint
import app.feature.base.BasePresenter
import app.repository.TransferApi

class SwiftFirstStepPresenter(val transferRepository: TransferApi): BasePresenter<SwiftFirstStepView>() {
    
    var swiftFirstStepViewModel: SwiftFirstStepViewModel ?= null
    
    private fun initViewModel(){
        val template = view?.templateModel
        // Created only while null, so edits in the model survive a new view attaching.
        if(swiftFirstStepViewModel == null)
            swiftFirstStepViewModel = SwiftFirstStepViewModel.fromTemplateModel(template)
        swiftFirstStepViewModel!!.view = view
        view?.showValidationResult(swiftFirstStepViewModel!!.modelState)
    }
    
    @SuppressLint("CheckResult")
    override fun onFirstAttach() {
        super.onFirstAttach()
        initViewModel()
    }
    
    override fun onNextAttach() {
        onFirstAttach()
    }
    
    fun setViewModelPropertyValue(propertyName: String, value: Any?){
        swiftFirstStepViewModel?.setValue(propertyName, value)
    }
    
}
