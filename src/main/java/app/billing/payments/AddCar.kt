/*
 * Wraps the repository's add-car call so its subscription runs on the RxJava IO scheduler and
 * completion or error arrives on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.CarModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddCar(private val billingRepository: BillingApi) {

    fun addCar(car: CarModel): Completable =
        billingRepository.addCar(car).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
