/*
 * Submits a loan offer registration request through LoanApi and returns its response as a Single;
 * nothing runs until subscription, which happens on the IO scheduler, and the outcome arrives on
 * the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOfferRegisterUseCase(private val loanRepository: LoanApi) {
    fun registerLoanOffer(loanOfferRegisterRequest: LoanOfferRegisterRequest): Single<LoanOfferRegisterResponse> {
        return loanRepository.registerLoanOffer(loanOfferRegisterRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
