/*
 * Screen callbacks for exchange rates: basic and extended rate lists, single EUR, USD and GBP
 * rates, and revealing the content.
 */
package app.exchange.rates2

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel

interface ExchangeRatesView : BaseView {

    fun showBasicRates(rates: List<ExchangeRateModel>)
    fun showExtendedRates(rates: List<ExchangeRateModel>)
    fun showEurRate(rate: ExchangeRateModel)
    fun showUsdRate(rate: ExchangeRateModel)
    fun showGbpRate(rate: ExchangeRateModel)
    fun showContent()
}
