/*
 * Forwards the caller-built disbursement request unchanged to the loan repository and returns a
 * Completable subscribed on io, whose completion or error is observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.LoanOfferDisburseRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DisburseLoanOfferUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(loanOfferDisburseRequest: LoanOfferDisburseRequest): Completable {
        return loanRepository.disburseLoanOffer(loanOfferDisburseRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
