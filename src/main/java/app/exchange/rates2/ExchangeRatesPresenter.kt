/*
 * Loads exchange rates once, on the first attach, through two independent subscriptions kept as
 * disposables. One sends all rates to the view split into two lists, and the other sends the USD,
 * EUR and GBP rates for the summary. Failures are only logged.
 */
package app.exchange.rates2

import android.util.Log
import app.exchange.AllExchangeRatesFetcher
import app.exchange.ExchangeRatesFetcher
import app.feature.base.BasePresenter

class ExchangeRatesPresenter(
    private val getAllExchangeRatesInteractor: AllExchangeRatesFetcher,
    private val getExchangeRatesInteractor: ExchangeRatesFetcher
) : BasePresenter<ExchangeRatesView>() {

    val usdCode = "USD"
    val eurCode = "EUR"
    val gbpCode = "GBP"

    override fun onFirstAttach() {
        // USD, EUR and GBP go to the basic section, all other currencies to the extended one.
        addDisposable(getAllExchangeRatesInteractor.fetchAllRates()
            .subscribe({
                // partition yields a pair: with USD, EUR and CHF, first holds USD and EUR and
                // second holds CHF.
                it
                    .partition { rate -> rate.currency == usdCode || rate.currency == eurCode || rate.currency == gbpCode }
                    .also { view?.showContent() }
                    .also { view?.showBasicRates(it.first) }
                    .also { view?.showExtendedRates(it.second) }

            }, { it ->
                Log.e("error", it.toString())
            }))

        addDisposable(getExchangeRatesInteractor.fetchRates(arrayOf(usdCode, eurCode, gbpCode))
            .subscribe({
                // Each code must be in the result, since first throws NoSuchElementException
                // otherwise.
                view?.showUsdRate(it.first { rate -> rate.currency == usdCode })
                view?.showEurRate(it.first { rate -> rate.currency == eurCode })
                view?.showGbpRate(it.first { rate -> rate.currency == gbpCode })
            }, {
                Log.e("error", it.toString())
            }))
    }
}
