/*
 * Calls the repository's removeDirectDebitCache with the given id, synchronously and without
 * result.
 */
package app.billing.payments

import app.repository.BillingApi

class UtilityTemplateRemoveUseCase(
    private val billingRepository: BillingApi
) {
    fun deleteUtilityTemplate(id: Int) {
        billingRepository.removeDirectDebitCache(id)
    }
}
