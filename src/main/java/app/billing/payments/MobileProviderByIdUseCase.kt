/*
 * Fetches the provider for a phone number together with a given provider id from the repository;
 * the Single runs on io and emits the ProviderModel on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class MobileProviderByIdUseCase(
    private val billingRepository: BillingApi
) {
    fun getMobileProviderById(phoneNumber: String, providerId: Int): Single<ProviderModel> {
        return billingRepository.getMobileProviderById(phoneNumber, providerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
