/*
 * Fetches the agreement from the service as a raw OkHttp ResponseBody with no parsing. The Single
 * subscribes on the IO scheduler and emits on the Android main thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CreditInfoAgreementHtml(
    private val configurationRepository:
    CreditInfoService
) {

    fun getAgreementHtml(): Single<ResponseBody> =
        configurationRepository.getCreditInfoAgreementHtml()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
