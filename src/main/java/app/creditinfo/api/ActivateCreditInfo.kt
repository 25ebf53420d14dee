/*
 * Forwards the activation request to the credit info service and returns its Completable, which
 * subscribes on the IO scheduler and signals completion or failure on the Android main thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.credit_info.ActivateCreditInfoRequest

class ActivateCreditInfo(
    private val configurationRepository:
    CreditInfoService
) {

    fun activate(activateCreditInfoRequest: ActivateCreditInfoRequest): Completable =
        configurationRepository.activateCreditInfo(activateCreditInfoRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
