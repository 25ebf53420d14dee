/*
 * Requests every exchange rate from the service, running the call on the RxJava io scheduler and
 * delivering the list, or any error, on the Android main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel

class AllExchangeRatesFetcher(private val exchangeRepository: ExchangeService) {
    fun fetchAllRates(): Single<List<ExchangeRateModel>> {
        return exchangeRepository.getAllExchangeRates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
