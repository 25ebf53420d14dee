/*
 * Asks LoanApi to resend the mortgage SMS and returns the same MortgageSMSResponse type as the
 * first send; the call is subscribed on the IO scheduler and observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.MortgageResendSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MortgageResendSmsUseCase(private val loanRepository: LoanApi) {
    fun resendMortgageSms(mortgageResendSMSRequest: MortgageResendSMSRequest): Single<MortgageSMSResponse> {
        return loanRepository.resendMortgageSMS(mortgageResendSMSRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
