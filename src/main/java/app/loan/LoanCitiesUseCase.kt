/*
 * Loads the loan city list, which takes no arguments, subscribed on the io scheduler, and emits
 * the list or any error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.MBLoanCityDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanCitiesUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(): Single<List<MBLoanCityDTO>> {
        return loanRepository.getMBLoanCities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
