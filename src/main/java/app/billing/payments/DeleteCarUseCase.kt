/*
 * Deletes a car by its id through the repository, running the Completable on io and signalling the
 * outcome on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteCarUseCase(
    private val billingRepository: BillingApi
) {
    fun deleteCar(carId: Int): Completable {
        return billingRepository.deleteCar(carId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
