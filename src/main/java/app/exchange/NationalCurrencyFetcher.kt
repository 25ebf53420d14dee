/*
 * Fetches the single national currency rate from the exchange service, subscribing on the io
 * scheduler and delivering the model or error on the Android main thread.
 */
package app.exchange

import app.repository.ExchangeService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel

class NationalCurrencyFetcher(private val exchangeRepository: ExchangeService) {
    fun fetchNationalCurrency(): Single<ExchangeRateModel> {
        return exchangeRepository.getNationalCurrency()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
