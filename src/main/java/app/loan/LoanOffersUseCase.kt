/*
 * Loads the available loan offers as a list, running the repository call on the IO scheduler and
 * delivering the list on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOffersUseCase(private val loanRepository: LoanApi) {
    fun getLoanOffers(): Single<List<LoanOffersModel>> {
        return loanRepository.getLoanOffers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
