/*
 * Requests the limit for a buy and sell currency pair, subscribing on the io scheduler and
 * emitting the single result or error on the Android main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel

class CurrencyLimitFetcher(private val exchangeRepository: ExchangeService) {
    fun fetchLimit(buyCurrency: String, sellCurrency: String): Single<CurrencyLimitModel> {
        return exchangeRepository.getLimit(
            buyCurrency,
            sellCurrency
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
