package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import io.reactivex.Single
import io.reactivex.SingleSource

class LoanListSync(private val loanRepository: LoanApi) {
    fun syncLoans() {
        // Any failure of the fetch gives false and leaves the stored loans untouched; the
        // subscription is dropped, so nothing waits on or cancels it.
        loanRepository.getLoans().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap(::handleLoans)
            .onErrorReturnItem(false)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun handleLoans(loans: List<LoanModel>): SingleSource<Boolean> {
        val shouldClearLoansStore = loans.isEmpty()
        // An empty list clears the store instead of saving, so stale loans never linger after an
        // empty response.
        if (shouldClearLoansStore) loanRepository.clearLoans()
        else loanRepository.saveLoans(loans)

        // True means loans were saved, false means the store was cleared.
        val result = !shouldClearLoansStore
        return Single.just(result)
    }
}
