/*
 * Sends the caller-built NetworkConsumerLoanRequest unchanged to consumerLoanRequest and returns a
 * Completable subscribed on io, whose completion or error arrives on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.NetworkConsumerLoanRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubmitConsumerLoanUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(networkLoanRequestModel: NetworkConsumerLoanRequest): Completable {
        return loanRepository.consumerLoanRequest(networkLoanRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
