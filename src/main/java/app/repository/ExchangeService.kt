/*
 * Declares currency-exchange queries, each returning a Single: rates, the national currency, rate
 * history, calculator data and buy/sell limits.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel
import io.reactivex.Single

interface ExchangeService {
    fun getExchangeRates(currencies: Array<String>): Single<List<ExchangeRateModel>>
    fun getNationalCurrency(): Single<ExchangeRateModel>
    /**
     * from and to are plain Strings, so their format is set by the implementation, not by the
     * type.
     */
    fun getExchangeRatesHistory(currencies: Array<String>,from: String, to: String): Single<List<ExchangeRatesHistoryDataModel>>
    fun getExchangeRatesCalculator(buyCurrency: String,sellCurrency: String): Single<ExchangeCalculatorResponse>
    fun getAllExchangeRates(): Single<List<ExchangeRateModel>>
    fun getLimit(buyCurrency: String,sellCurrency: String): Single<CurrencyLimitModel>

}
