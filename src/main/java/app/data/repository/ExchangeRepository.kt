/*
 * Serves exchange-rate data from RemoteDataProviderGet. For the three rate queries it picks a
 * public or a user-specific endpoint, depending on whether RuntimeDataProvider currently holds a
 * session. The history and limit queries use one endpoint each, whatever the login state.
 */
package app.data.repository

import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel

import app.runtime.RuntimeDataProvider
import app.repository.ExchangeService

class ExchangeRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val runtimeDataProvider: RuntimeDataProvider
) : ExchangeService {

    override fun getNationalCurrency(): Single<ExchangeRateModel> {
        return remoteDataProviderGet.getNationalCurrency()
    }

    override fun getAllExchangeRates(): Single<List<ExchangeRateModel>> {
        // The session is read when this method is called, not when the returned Single is
        // subscribed. A Single obtained before login keeps using the public endpoint even if it is
        // subscribed after login.
        return if (runtimeDataProvider.getSession() == null) {
            remoteDataProviderGet.getAllExchangeRates()
        } else {
            remoteDataProviderGet.getUserAllExchangeRates()
        }
    }

    override fun getExchangeRates(
        currencies: Array<String>
    ): Single<List<ExchangeRateModel>> {
        return if (runtimeDataProvider.getSession() == null) {
            // This follows the same rule as getAllExchangeRates. A null session selects
            // getExchangeRates, any session selects getUserExchangeRates, and the currency array
            // is forwarded unchanged.
            remoteDataProviderGet.getExchangeRates(currencies)
        } else {
            remoteDataProviderGet.getUserExchangeRates(currencies)
        }
    }

    override fun getExchangeRatesCalculator(
        buyCurrency: String,
        sellCurrency: String
    ): Single<ExchangeCalculatorResponse> {
        return if (runtimeDataProvider.getSession() == null) {
            remoteDataProviderGet.getExchangeRatesCalculator(buyCurrency, sellCurrency)
        } else {
            remoteDataProviderGet.getUserExchangeRatesCalculator(buyCurrency, sellCurrency)
        }
    }

    override fun getExchangeRatesHistory(
        currencies: Array<String>,
        startDate: String,
        endDate: String
    ): Single<List<ExchangeRatesHistoryDataModel>> {
        return remoteDataProviderGet.getExchangeRatesHistory(currencies, startDate, endDate)
    }

    override fun getLimit(
        buyCurrency: String,
        sellCurrency: String
    ): Single<CurrencyLimitModel> {
        return remoteDataProviderGet.getLimit(buyCurrency, sellCurrency)
    }
}
