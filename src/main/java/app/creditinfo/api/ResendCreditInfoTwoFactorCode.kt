/*
 * Asks the service to resend a two-factor code using the given resend request. It returns a
 * CreditInfoTwoFactorSendResponse, the same type SendCreditInfoTwoFactorCode.sendTwoFactorCode
 * yields.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse
import ge.lb.mobilebank.data.models.network.credit_info.CreditInfoTwoFactorResendRequest

class ResendCreditInfoTwoFactorCode(
    private val configurationRepository:
    CreditInfoService
) {

    /**
     * Subscription happens on the IO scheduler, and the response or error is delivered on the
     * Android main thread.
     */
    fun resendTwoFactorCode(creditInfoTwoFactorResendRequest: CreditInfoTwoFactorResendRequest): Single<CreditInfoTwoFactorSendResponse> =
        configurationRepository.resendCreditInfoTwoFactorCode(creditInfoTwoFactorResendRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
