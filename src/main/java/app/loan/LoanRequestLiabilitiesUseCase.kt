/*
 * Loads, as a list, the liabilities for one consumer loan request id; the repository call is
 * subscribed on the IO scheduler, and the result is observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanRequestLiabilitiesUseCase(private val loanRepository: LoanApi) {
    fun getLoanRequestLiabilities(requestId: Long): Single<List<LoanRequestLiabilitiesModel>> {
        return loanRepository.getConsumerLoanRequestLiabilities(requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
