/*
 * Loads the car providers response from the billing repository, subscribing on the IO scheduler
 * and delivering the single result or its error on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.CarProvidersResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetCarProviders(private val billingRepository: BillingApi) {

    fun getCarProviders(): Single<CarProvidersResponse> =
        billingRepository.getCarProviders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
