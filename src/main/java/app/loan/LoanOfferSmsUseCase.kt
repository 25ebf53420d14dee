/*
 * Sends the loan offer SMS request through LoanApi; the call is subscribed on the IO scheduler,
 * and its response or error is observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOfferSmsUseCase(private val loanRepository: LoanApi) {
    fun sendLoanOfferSms(loanOfferSMSRequest: LoanOfferSMSRequest): Single<LoanOfferSMSResponse> {
        return loanRepository.sendLoanOfferSMS(loanOfferSMSRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
