/*
 * Requests calculator data for a buy and sell currency pair from the exchange service, running the
 * call on the io scheduler and returning its single result on the main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse

class ExchangeCalculatorFetcher(private val exchangeRepository: ExchangeService) {
    fun calculateExchange(
        buyCurrency: String,
        sellCurrency: String
    ): Single<ExchangeCalculatorResponse> {
        // Buy goes before sell, matching the parameter order of this method.
        return exchangeRepository.getExchangeRatesCalculator(
            buyCurrency,
            sellCurrency
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
