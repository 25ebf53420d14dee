/*
 * Requests the loan list once through getLoans as a Single, subscribed on io, with the list or
 * error delivered on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoteLoansUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(): Single<List<LoanModel>> {
        return loanRepository.getLoans()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
