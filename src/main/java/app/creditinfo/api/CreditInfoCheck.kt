/*
 * Requests a CreditInfoCheckModel from the service with no arguments. The Single does its
 * subscription work on the IO scheduler and delivers the model or the error on the Android main
 * thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel

class CreditInfoCheck(
    private val configurationRepository:
    CreditInfoService
) {

    fun getCreditInfo(): Single<CreditInfoCheckModel> =
        configurationRepository.getCreditInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
