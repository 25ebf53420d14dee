/*
 * Fetches rate history for a set of currencies over a date range, forwarding all three arguments
 * as given, running on io and emitting the list on the main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel

class ExchangeRatesHistoryFetcher(private val exchangeRepository: ExchangeService) {
    fun fetchRatesHistory(
        currencies: Array<String>,
        startDate: String,
        endDate: String
    ): Single<List<ExchangeRatesHistoryDataModel>> {
        // The dates stay strings and are not parsed here, so their format is whatever the service
        // accepts.
        return exchangeRepository.getExchangeRatesHistory(
            currencies,
            startDate,
            endDate
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
