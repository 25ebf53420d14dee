/*
 * Sends a mortgage request through LoanApi; the call is subscribed on the IO scheduler and
 * observed on the main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MortgageSubmitUseCase(private val loanRepository: LoanApi) {
    /**
     * The reactive return type comes from LoanApi.sendMortgage, inferred from the expression body.
     */
    fun sendMortgage(mortgageRequestModel: MortgageRequestModel) =
        loanRepository.sendMortgage(mortgageRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
