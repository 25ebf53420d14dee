/*
 * Groups a list of historical rate entries under a single currency string.
 */
package ge.lb.mobilebank.data.models.network.exchange

import ge.lb.mobilebank.data.models.business.exchange.HistoryRateModel

data class ExchangeRatesHistoryDataModel(
    val historyData: List<HistoryRateModel>,
    val currency: String
)
