/*
 * Fetches the branch list for the given Int id from the loan repository, subscribed on io, and
 * emits the list or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanBranchesUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(id: Int): Single<List<MBLoanBranchDTO>> {
        return loanRepository.getMBLoanBranches(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
