/*
 * Runs the consumer loan request check, which takes no arguments, subscribed on the io scheduler;
 * the single LoanRequestCheckResponseModel or error is handed to the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConsumerLoanCheckUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke()
            : Single<LoanRequestCheckResponseModel> {
        return loanRepository.consumerLoanRequestCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
