/*
 * Submits the caller-built LoanRequestCheckOtpModel to consumerLoanRequestCheckOTP, subscribed on
 * io, and delivers the response on the Android main thread; the response has the same type as the
 * consumer and micro-business loan checks.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckOtpModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanOtpCheckUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(loanRequestCheckOtpModel: LoanRequestCheckOtpModel)
            : Single<LoanRequestCheckResponseModel> {
        return loanRepository.consumerLoanRequestCheckOTP(loanRequestCheckOtpModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
