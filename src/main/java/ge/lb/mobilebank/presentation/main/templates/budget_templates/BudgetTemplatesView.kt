/*
 * Lets the presenter update the tab selection and open the template detail screen.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates

import app.feature.base.BaseView

interface BudgetTemplatesView : BaseView {

    fun updateSelection(position: Int, isIncrement: Boolean)

    fun openTemplateDetail(isBudgetTransfer: Boolean)

}
