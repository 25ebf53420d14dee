/*
 * Requests parking models for a car balance request from the billing repository; the request body
 * and the isParkingOnly flag pass through unchanged, and results arrive on the main thread after
 * IO-scheduler subscription.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.network.billing.CarBalanceRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetParking(private val billingRepository: BillingApi) {

    fun getParking(
        body: CarBalanceRequest,
        isParkingOnly: Boolean
    ): Single<List<ParkingModel>> =
        billingRepository.getParking(body, isParkingOnly).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
