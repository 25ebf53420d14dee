/*
 * Keeps only budget templates whose tax payer name is null or empty, used as the filter for the
 * "for myself" tab.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType

object NoTaxPayerFilter : (TemplateModel) -> Boolean {
    override fun invoke(item: TemplateModel): Boolean {
        return ((item.taxPayerName == null || item.taxPayerName == "")
                and (item.transferType == TemplateType.BUDGET.type))
    }

}
