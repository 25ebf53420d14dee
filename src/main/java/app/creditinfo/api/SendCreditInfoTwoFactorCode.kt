/*
 * Requests a two-factor code from the service with no request argument and returns the send
 * response. Work is subscribed on the IO scheduler, and the result is observed on the Android main
 * thread.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse

class SendCreditInfoTwoFactorCode(
    private val configurationRepository:
    CreditInfoService
) {

    fun sendTwoFactorCode(): Single<CreditInfoTwoFactorSendResponse> =
        configurationRepository.sendCreditInfoTwoFactorCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
