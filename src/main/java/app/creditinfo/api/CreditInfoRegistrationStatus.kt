/*
 * Retrieves the registration status models from the service as a single list emission. The Single
 * subscribes on the IO scheduler and delivers the whole list, or an error, on the Android main
 * thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel

class CreditInfoRegistrationStatus(
    private val configurationRepository:
    CreditInfoService
) {

    fun getRegistrationStatus(): Single<List<CreditInfoRegisterStatusModel>> =
        configurationRepository.getCreditInfoRegistrationStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
