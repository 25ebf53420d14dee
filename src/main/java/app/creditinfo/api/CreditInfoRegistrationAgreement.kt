/*
 * Loads the registration agreement body for the given legalType, which goes to the service
 * unchanged. Work is subscribed on the IO scheduler, and the ResponseBody arrives on the Android
 * main thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CreditInfoRegistrationAgreement(
    private val configurationRepository:
    CreditInfoService
) {

    fun getRegistrationAgreement(legalType: Int): Single<ResponseBody> =
        configurationRepository.getCreditInfoRegistrationAgreement(legalType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
