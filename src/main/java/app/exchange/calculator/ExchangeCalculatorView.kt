/*
 * Screen contract that ExchangeCalculatorPresenter drives: the presenter reads both amount fields
 * back through the getters and pushes pickers, logos, rates, discount, limit state and loading
 * through the other methods.
 */
package app.exchange.calculator

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.exchange.RateDiffModel

interface ExchangeCalculatorView : BaseView {

    fun getInputAmount(): Double
    fun getOutputAmount(): Double
    fun showAmount(amount: Double, isBuying: Boolean)
    fun showExchangeRate(exchangeRate: CalculatedExchangeRateModel)
    fun showDiscount(discount: CalculatedExchangeRateModel)
    /**
     * The presenter passes "no limit pair built" as isOffline, and sets withCategoryRate only for
     * the CATEGORY_RATE exchange type.
     */
    fun showLimitState(
        limitCalculationModel: LimitCalculationModel?,
        rateDiffMissing: Boolean,
        isOffline: Boolean,
        withCategoryRate: Boolean
    )
    fun showCategoryRate()
    fun hideCategoryRate()
    fun showRateDiff(diffModel: RateDiffModel?)
    /**
     * The presenter sets true after a failed limit or calculation request and false once data
     * arrives.
     */
    fun setLoading(isLoading: Boolean)
    fun setOnlineMode(online: Boolean)
    fun showFromExchangeRates(list: List<ExchangeRateModel>)
    fun showToExchangeRates(list: List<ExchangeRateModel>)
    fun showFromCurrency(code: String)
    fun showToCurrency(code: String)
    fun showFromCurrencyLogo(logo: String)
    fun showToCurrencyLogo(logo: String)
    fun showToCurrencyName(name: String)
    fun showFromCurrencyHint(name: String)
}
