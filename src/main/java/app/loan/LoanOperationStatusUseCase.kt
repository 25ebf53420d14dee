/*
 * Chains two repository calls on the IO scheduler: getLoanNumber for the loan id, then
 * submitLoanAction with the value it yields, emitting true on the main thread once both succeed.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.ResultModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOperationStatusUseCase(private val loanRepository: LoanApi) {
    fun getLoanOperationStatus(loanId: String): Single<Boolean> {
        return loanRepository.getLoanNumber(loanId)
            .subscribeOn(Schedulers.io())
            .flatMap(::checkOperation)
            .map(::mapToTrue)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun checkOperation(loanId: String): SingleSource<ResultModel> {
        return loanRepository.submitLoanAction(loanId)
    }

    /**
     * The ResultModel content is ignored; an error in either call reaches the subscriber as an
     * error, never as false.
     */
    private fun mapToTrue(resultModel: ResultModel): Boolean {
        return true
    }
}
