/*
 * Gets the loan request configuration as one LoanRequestConfigModel, subscribed on the io
 * scheduler, and delivers it, or any error, on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanRequestConfigUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(): Single<LoanRequestConfigModel> {
        return loanRepository.getMBLoanRequestConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
