/*
 * Passes the completion model to the service's register-completion call and returns its
 * Completable, which subscribes on the IO scheduler and reports completion or error on the Android
 * main thread, where callers can update views.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.CompleteCreditInfoRegisterModel

class CompleteCreditInfoRegister(
    private val configurationRepository: CreditInfoService
) {

    fun complete(completeCreditInfoRegisterModel: CompleteCreditInfoRegisterModel): Completable =
        configurationRepository.completeCreditInfoRegister(completeCreditInfoRegisterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
