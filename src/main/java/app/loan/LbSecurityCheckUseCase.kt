/*
 * Calls consumerLoanRequestLBSecurityCheck for the given id, subscribed on io, and delivers the
 * LoanRequestLBSecurityResponseModel on the Android main thread; MbLoanLbSecurityCheckUseCase
 * returns the same type from a different repository method.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LbSecurityCheckUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(id: Long)
            : Single<LoanRequestLBSecurityResponseModel> {
        return loanRepository.consumerLoanRequestLBSecurityCheck(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
