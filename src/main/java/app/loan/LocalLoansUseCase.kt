/*
 * Passes through the repository's observeLoans Flowable, subscribed on io, and delivers every
 * emitted loan list on the Android main thread for as long as it emits.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LocalLoansUseCase(
    private val loansRepository: LoanApi
) {
    operator fun invoke(): Flowable<List<LoanModel>> {
        return loansRepository.observeLoans()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
