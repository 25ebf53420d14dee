/*
 * Fetches the list of cars from the billing repository on the IO scheduler and emits that list, or
 * the error, on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.CarModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetCars(private val billingRepository: BillingApi) {
    fun getCars(): Single<List<CarModel>> = billingRepository.getCars().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
