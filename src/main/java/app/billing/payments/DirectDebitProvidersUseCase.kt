/*
 * Fetches the providers offered for direct debit from the repository, subscribing on the io
 * scheduler and delivering the resulting list to the caller on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class DirectDebitProvidersUseCase(
    private val billingRepository: BillingApi
) {
    fun getDirectDebitProviders(): Single<List<ProviderModel>> {
        return billingRepository.getDirectDebitProviders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
