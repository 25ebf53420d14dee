/*
 * Resolves the provider from a phone number alone through the repository, subscribing on the io
 * scheduler and delivering the ProviderModel or error on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class MobileProviderByPhoneUseCase(
    private val billingRepository: BillingApi
) {
    fun getMobileProviderByPhone(phoneNumber: String): Single<ProviderModel> {
        return billingRepository.getMobileProviderByPhone(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
