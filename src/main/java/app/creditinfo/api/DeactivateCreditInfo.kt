/*
 * Calls the service's deactivation with no input and returns its Completable, which subscribes on
 * the IO scheduler and reports completion or failure on the Android main thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeactivateCreditInfo(
    private val configurationRepository:
    CreditInfoService
) {

    fun deactivate(): Completable =
        configurationRepository.deactivateCreditInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
