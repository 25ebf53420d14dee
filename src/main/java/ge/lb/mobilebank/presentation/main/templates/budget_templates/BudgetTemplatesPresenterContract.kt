/*
 * Declares the template reloading and selection-change callbacks that BudgetTemplatesPresenter
 * implements.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates

interface BudgetTemplatesPresenterContract {

    fun loadTemplates()

    fun onSelectionChanged(position: Int, isIncrement: Boolean)

}
