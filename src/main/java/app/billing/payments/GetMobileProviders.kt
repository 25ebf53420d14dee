/*
 * Loads mobile provider models from the billing repository, running the subscription on the IO
 * scheduler and delivering the list or its error on the Android main thread, unchanged.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetMobileProviders(private val billingRepository: BillingApi) {

    fun getMobileProviders() : Single<List<ProviderModel>> =
        billingRepository.getMobileProviders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
