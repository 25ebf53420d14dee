package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.TemplateModel

/**
 * The contract TemplatesPresenter uses to push filtered templates to the screen and to read which
 * template ids are selected.
 */
interface TemplatesView : BaseView {
    fun showTemplates(templates: List<TemplateModel>)
    fun getSelectedIds(): ArrayList<Int>

    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
}
