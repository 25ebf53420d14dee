/*
 * Hands a loan list unchanged to LoanApi.saveLoans, synchronously on the caller's thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanListStore(private val loanRepository: LoanApi) {
    fun saveLoans(loans: List<LoanModel>) {
        loanRepository.saveLoans(loans)
    }
}
