/*
 * Fetches the exchange rate between a sender currency and a receiver currency from the repository.
 * The call is subscribed on the IO scheduler and the rate is delivered on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.remittance.RateResponse

class GetExchangeRate(private val repository: RemittanceApi) {

    /**
     * The sender currency goes first and the receiver currency second, in the order the repository
     * receives them.
     */
    fun exchangeRate(senderCurrency: String, receiverCurrency: String): Single<RateResponse> =
        repository.getRemittanceExchangeRate(senderCurrency, receiverCurrency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
