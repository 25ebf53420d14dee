/*
 * Looks up one investment by id synchronously on the caller's thread and returns the repository's
 * nullable result unchanged.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel

class GetInvestmentUseCase(
    private val investmentRepository: InvestmentService
) {
    operator fun invoke(id: Long): InvestmentModel? {
        return investmentRepository.getInvestment(id)
    }
}
