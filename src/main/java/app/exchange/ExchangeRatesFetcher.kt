/*
 * Fetches rates for the given currency codes, passing the array to the service as is, with the
 * work on the io scheduler and the list arriving on the main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel

class ExchangeRatesFetcher(private val exchangeRepository: ExchangeService) {
    fun fetchRates(currencies: Array<String>): Single<List<ExchangeRateModel>> {
        return exchangeRepository.getExchangeRates(
            currencies
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
