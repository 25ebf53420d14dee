/*
 * Gets the list of liabilities for the given id. The repository Single is subscribed on io, and
 * its list or error is delivered on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanLiabilitiesUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(id: Long)
            : Single<List<LoanRequestLiabilitiesModel>> {
        return loanRepository.getMBLoanRequestLiabilities(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
