/*
 * Asks the repository to send a two-factor code for the given payment id and returns the
 * SendCodeResponse. The call is subscribed on the IO scheduler and the response is emitted on the
 * main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse

class SendTwoFactorCode(private val repository: RemittanceApi) {

    fun sendTwoFactorCode(paymentId: String): Single<SendCodeResponse> =
        repository.sendRemittanceTwoFactorCode(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
