/*
 * Sends the mortgage SMS request through LoanApi and returns its response as a Single that
 * subscribes on the IO scheduler and emits on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MortgageSmsUseCase(private val loanRepository: LoanApi) {
    fun sendMortgageSms(mortgageSMSRequest: MortgageSMSRequest): Single<MortgageSMSResponse> {
        return loanRepository.sendMortgageSMS(mortgageSMSRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
