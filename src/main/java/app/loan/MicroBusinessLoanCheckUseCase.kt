/*
 * Runs the micro-business loan request check, which takes no arguments, subscribed on io, and
 * delivers the LoanRequestCheckResponseModel or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MicroBusinessLoanCheckUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke()
            : Single<LoanRequestCheckResponseModel> {
        return loanRepository.microBusinessLoanRequestCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
