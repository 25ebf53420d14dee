/*
 * Loads the payment schedule for the loan with the given String id, subscribed on io, and delivers
 * the schedule model or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentScheduleModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanScheduleUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(loanId: String): Single<LoanPaymentScheduleModel> {
        return loanRepository.getLoanSchedule(loanId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
