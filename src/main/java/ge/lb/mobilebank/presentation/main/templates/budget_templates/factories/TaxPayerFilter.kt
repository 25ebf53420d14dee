/*
 * Keeps only budget templates that carry a non-empty tax payer name, used as the filter for the
 * "for other" tab.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType

object TaxPayerFilter : (TemplateModel) -> Boolean {
    override fun invoke(item: TemplateModel): Boolean {
       return ((item.taxPayerName != null && item.taxPayerName != "")
               and (item.transferType == TemplateType.BUDGET.type))
    }
}
