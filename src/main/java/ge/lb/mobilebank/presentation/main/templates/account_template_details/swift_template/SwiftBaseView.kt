/*
 * Contract for a step screen: it exposes the template being edited and receives the map of
 * per-field validation results.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.TemplateModel

interface SwiftBaseView : BaseView {
    val templateModel: TemplateModel?
    fun showValidationResult(modelState: HashMap<String, Boolean?>)
}
