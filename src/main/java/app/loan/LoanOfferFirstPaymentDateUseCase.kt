/*
 * Requests the first payment date for the loan offer picked by index; the request runs on the IO
 * scheduler, and its response is observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.LoanOfferFirstPaymentDateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOfferFirstPaymentDateUseCase(private val loanRepository: LoanApi) {
    fun getFirstPaymentDate(index: Int): Single<LoanOfferFirstPaymentDateResponse> {
        return loanRepository.getLoanOfferFirstPaymentDate(index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
