/*
 * Asks the loan repository to calculate prepayment for the loan with the given String id,
 * subscribed on io, and delivers the calculated result or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanPrepaymentUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(loanId: String): Single<LoanPrepaymentCalculatedResultModel> {
        return loanRepository.calculateLoanPrepayment(loanId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
