/*
 * Loads providers for sending a remittance, passing the type, currency and amount to the
 * repository as given. The subscription runs on the IO scheduler and the provider list arrives on
 * the main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class GetSendProviders(private val repository: RemittanceApi) {

    fun sendProviders(type: Int, currency: String, amount: Double): Single<List<RemittanceProviderModel>> =
        repository.getSendProviders(type, currency, amount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
