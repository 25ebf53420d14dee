/*
 * Presenter for the exchange rates screen, with no behaviour beyond BasePresenter.
 */
package app.exchange.rates

import app.feature.base.BasePresenter

class ExchangeRatesPresenter : BasePresenter<ExchangeRatesView>(){

}
