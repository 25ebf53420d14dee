/*
 * Submits an MB loan request to LoanApi on the IO scheduler, with the result observed on the
 * Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.NetworkMBLoanRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MbLoanRequestUseCase(private val loanRepository: LoanApi) {
    /**
     * The return type is whatever LoanApi.mbLoanRequest yields, inferred from the expression body.
     */
    fun submitMbLoanRequest(networkLoanRequestModel: NetworkMBLoanRequest) =
        loanRepository.mbLoanRequest(networkLoanRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
