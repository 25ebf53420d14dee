/*
 * Loads the list of providers for receiving remittances from the repository. The call is
 * subscribed on the IO scheduler and the list is emitted on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class GetReceiveProviders(private val repository: RemittanceApi) {

    fun receiveProviders(): Single<List<RemittanceProviderModel>> =
        repository.getReceiveProviders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
