/*
 * Returns one loan synchronously on the calling thread; if the repository gives null for the id,
 * the !! throws a NullPointerException.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanByIdUseCase(private val loanRepository: LoanApi) {
    fun getLoanById(loanId: String): LoanModel {
        return loanRepository.getLoanById(loanId)!!
    }
}
