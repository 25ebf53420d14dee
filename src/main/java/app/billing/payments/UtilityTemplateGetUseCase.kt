/*
 * Returns a utility template by id straight from the repository, synchronously on the caller's
 * thread, or null.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel

class UtilityTemplateGetUseCase(
    private val billingRepository: BillingApi
) {
    fun getUtilityTemplate(id: Int): UtilityTemplateModel? {
        return billingRepository.getUtilityTemplate(id)
    }
}
