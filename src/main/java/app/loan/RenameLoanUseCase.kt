/*
 * Renames a loan through LoanApi using the given model; the call is subscribed on the IO scheduler
 * and observed on the Android main thread, with its type inferred.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.RenameLoanByIdModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RenameLoanUseCase(private val loansRepository: LoanApi) {
    fun renameLoan(renameLoanByIdModel: RenameLoanByIdModel) =
        loansRepository.renameLoanById(renameLoanByIdModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
