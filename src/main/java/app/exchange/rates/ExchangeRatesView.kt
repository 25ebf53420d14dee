/*
 * View contract for the exchange rates screen, adding nothing to BaseView.
 */
package app.exchange.rates

import app.feature.base.BaseView

interface ExchangeRatesView: BaseView{
}
