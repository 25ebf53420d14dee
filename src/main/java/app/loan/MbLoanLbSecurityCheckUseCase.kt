/*
 * Calls mbLoanRequestLBSecurityCheck for the given id, subscribed on io, and delivers the
 * LoanRequestLBSecurityResponseModel on the Android main thread; it differs from
 * LbSecurityCheckUseCase only in the repository method it calls.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MbLoanLbSecurityCheckUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(id: Long)
            : Single<LoanRequestLBSecurityResponseModel> {
        return loanRepository.mbLoanRequestLBSecurityCheck(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
