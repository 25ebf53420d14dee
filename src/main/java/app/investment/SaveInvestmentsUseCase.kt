/*
 * Hands the whole list straight to setInvestments on the caller's thread, with no scheduler and no
 * empty-list check.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel

class SaveInvestmentsUseCase(
    private val investmentRepository: InvestmentService
) {
    operator fun invoke(investments: List<InvestmentModel>) {
        investmentRepository.setInvestments(investments)
    }
}
