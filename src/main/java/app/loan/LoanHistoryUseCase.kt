/*
 * Loads the payment history for one loan id from LoanApi, subscribing on the IO scheduler and
 * delivering the result or any error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanHistoryUseCase(private val loanRepository: LoanApi) {
    fun getLoanHistory(loanId: String): Single<LoanPaymentHistoryModel> {
        return loanRepository.getLoanHistory(loanId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
