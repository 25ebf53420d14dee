/*
 * Loads the consumer loan request configuration from LoanApi, subscribing on the IO scheduler and
 * delivering the model or any error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanRequestConfigUseCase2(private val loanRepository: LoanApi) {
    fun getLoanRequestConfig(): Single<LoanRequestConfigModel> {
        return loanRepository.getConsumerLoanRequestConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
