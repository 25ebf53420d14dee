/*
 * Sends the skip count to LoanApi.updateLoanSkippingResponse, subscribed on the IO scheduler and
 * observed on the Android main thread; the return type is inferred.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateLoanSkippingUseCase(private val loanRepository: LoanApi) {
    fun updateLoanSkipping(skipCount: Int) =
        loanRepository.updateLoanSkippingResponse(skipCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
