/*
 * Loads penalty provider models from the billing repository with subscription on the IO scheduler
 * and delivery of the list, or the error, on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPenaltyProviders(private val billingRepository: BillingApi) {

    fun getPenaltyProviders(): Single<List<ProviderModel>> {
        return billingRepository.getPenaltyProviders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
