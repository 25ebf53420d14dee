/*
 * Loads the list of insurance products from LoanApi; the request is subscribed on the IO
 * scheduler, and its result or error is delivered on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InsuranceProductsUseCase(private val loanRepository: LoanApi) {
    fun getInsuranceProducts(): Single<List<InsuranceProductsModel>> {
        return loanRepository.getInsuranceProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
