/*
 * Sends a whole CarModel to the repository to update the stored car, subscribing on the io
 * scheduler and reporting completion or error on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.CarModel

class UpdateCarUseCase(
    private val billingRepository: BillingApi
) {
    fun updateCar(car: CarModel): Completable {
        return billingRepository.updateCar(car)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
