/*
 * Asks LoanApi to resend the OTP for a consumer loan request and returns the check response model;
 * the call is subscribed on the IO scheduler and observed on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestResendOtpModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanRequestResendOtpUseCase(private val loanRepository: LoanApi) {
    fun resendOtp(loanRequestResendOtpModel: LoanRequestResendOtpModel): Single<LoanRequestCheckResponseModel> {
        return loanRepository.consumerLoanRequestResendOTP(loanRequestResendOtpModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
