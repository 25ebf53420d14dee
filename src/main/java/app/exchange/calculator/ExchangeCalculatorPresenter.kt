/*
 * Drives a currency exchange calculator screen. It loads the national currency and all exchange
 * rates, keeps the selected source and target currencies, and for each pair it first fetches a
 * limit model and then a server calculation before working out amounts locally. Each request
 * remembers the pair it was made for and drops its result if the selection has changed since. The
 * calculator response, the limit pair and the loaded limit are shared state that updateCalculation
 * needs all at once. A limit failure clears the response, which turns off the buying, selling and
 * swap actions until a later calculation succeeds.
 */
package app.exchange.calculator

import app.exchange.AllExchangeRatesFetcher
import app.exchange.CurrencyLimitFetcher
import app.exchange.ExchangeCalculatorFetcher
import app.exchange.NationalCurrencyFetcher
import transfer.usecase.CurrencyLimitUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.exchange.CalculationAmountResult
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeType
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.presentation.helper.ExchangeCalculator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class ExchangeCalculatorPresenter(
    private val getExchangeRatesCalculatorInteractor: ExchangeCalculatorFetcher,
    private val getAllExchangeRatesInteractor: AllExchangeRatesFetcher,
    private val getLimitInteractor: CurrencyLimitFetcher,
    private val getNationalCurrencyInteractor: NationalCurrencyFetcher,
    private val getTransferLimitInteractor: CurrencyLimitUseCase
) : BasePresenter<ExchangeCalculatorView>() {

    /**
     * Non-null only after a calculation response for the current pair has arrived; the buying,
     * selling and swap handlers do nothing while it is null, and onLimitError resets it.
     */
    private var calculatorResponse: ExchangeCalculatorResponse? = null
    /**
     * Built from the response and currencyLimit; first is the buying limit model and second the
     * selling one, picked by isBuying.
     */
    private var limitPair: Pair<LimitCalculationModel, LimitCalculationModel>? = null
    private var calculationResult: CalculationAmountResult? = null
    private var useTransferLimit: Boolean = false

    private var exchangeRates: List<ExchangeRateModel> = listOf()
    /**
     * Empty until rates load, then set to the first entry of the combined list, which is the
     * national currency.
     */
    private var fromCurrency: String = ""
    /**
     * Initial target currency; onExchangeRatesLoaded looks this code up in the loaded list.
     */
    private var toCurrency: String = "USD"
    /**
     * When true the entered input amount is converted to an output amount; when false the output
     * field is the entered value and the source amount is derived.
     */
    private var isBuying: Boolean = true
    private var currencyLimit: CurrencyLimitModel? = null
    /**
     * Zipping means the list is built only once both fetches succeed, and onInitError swallows any
     * error. Having a session switches the view to online mode and makes loadLimit use the
     * transfer limit source.
     */
    override fun onFirstAttach() {

        val initDisposable: Disposable = Single
            .zip(
                getNationalCurrencyInteractor.fetchNationalCurrency(),
                getAllExchangeRatesInteractor.fetchAllRates(),
                combineRatesFunction
            )
            .subscribe(
                ::onExchangeRatesLoaded,
                ::onInitError
            )
        addDisposable(initDisposable)
        useTransferLimit = if (runtimeProvider.getSession() == null) {
            view?.setOnlineMode(false)
            false
        } else {
            view?.setOnlineMode(true)
            true
        }
    }

    /**
     * A new function is built on each access; it prepends the national currency to the full list
     * via combine.
     */
    private val combineRatesFunction get() = BiFunction<ExchangeRateModel, List<ExchangeRateModel>, List<ExchangeRateModel>> { nationalCurrency, allExchangeRates ->
        nationalCurrency.combine(
            allExchangeRates
        )
    }


    /**
     * For example, with the list [AAA, USD, EUR] and toCurrency USD, the source becomes AAA and
     * the target USD. The source picker then lists [AAA, EUR] and the target picker [USD, EUR], so
     * neither picker offers the currency chosen on the other side.
     */
    private fun onExchangeRatesLoaded(list: List<ExchangeRateModel>) {
        exchangeRates = list
        setFromCurrency(list.first().currency)
        val toIndex = exchangeRates.indexOfFirst { it.currency == toCurrency }
        setToCurrency(exchangeRates[toIndex].currency)
        view?.showFromExchangeRates(exchangeRates.minus(exchangeRates[toIndex]))
        view?.showToExchangeRates(exchangeRates.minus(exchangeRates.first()))
        calculateRate()
    }

    // National currency first, followed by all rates without duplicates
    private fun ExchangeRateModel.combine(list: List<ExchangeRateModel>) =
        listOf(this).plus(list).distinct()

    private fun onInitError(error: Throwable) {
        // Loading errors are ignored
    }

    /**
     * Refreshes the target picker so it leaves out the new source currency, then recalculates for
     * the new pair.
     */
    fun changeFromCurrency(currency: String) {
        setFromCurrency(currency)
        updateFromSelection()
        calculateRate()
    }

    fun changeToCurrency(currency: String) {
        setToCurrency(currency)
        updateToSelection()
        calculateRate()
    }

    /**
     * Selling shows the second limit model; the third showLimitState argument is true when no
     * limit pair has been built yet.
     */
    fun onSellingSelected() {
        if (calculatorResponse != null) {
            isBuying = false
            updateCalculation()
            view?.showLimitState(
                limitPair?.second,
                calculationResult?.rateDiff == null,
                limitPair == null,
                calculationResult?.exchangeType != null && calculationResult!!.exchangeType == ExchangeType.CATEGORY_RATE
            )
        }
    }

    fun onBuyingSelected() {
        if (calculatorResponse != null) {
            isBuying = true
            updateCalculation()
            view?.showLimitState(
                limitPair?.first,
                calculationResult?.rateDiff == null,
                limitPair == null,
                calculationResult?.exchangeType != null && calculationResult!!.exchangeType == ExchangeType.CATEGORY_RATE
            )
        }
    }

    /**
     * setFromCurrency and setToCurrency look up logos in exchangeRates, so both codes must be
     * present there; both pickers are refreshed before the new pair is recalculated.
     */
    fun swapCurrencies() {
        if (calculatorResponse != null) {
            val tempCurrency = fromCurrency
            setFromCurrency(toCurrency)
            setToCurrency(tempCurrency)
            updateToSelection()
            updateFromSelection()
            calculateRate()
        }
    }

    private fun setFromCurrency(currency: String) {
        fromCurrency = currency
        view?.showFromCurrency(fromCurrency)
        view?.showFromCurrencyLogo(exchangeRates.first { it.currency == fromCurrency }.currencyLogo)
    }

    private fun setToCurrency(currency: String) {
        toCurrency = currency
        view?.showToCurrency(currency)
        view?.showToCurrencyLogo(exchangeRates.first { it.currency == toCurrency }.currencyLogo)
    }

    /**
     * The source picker leaves out the current target currency, and the hint shows the source
     * code.
     */
    private fun updateToSelection() {
        view?.showFromExchangeRates(exchangeRates.minus(exchangeRates.first { it.currency == toCurrency }))
        view?.showFromCurrencyHint(fromCurrency)
    }

    private fun updateFromSelection() {
        view?.showToExchangeRates(exchangeRates.minus(exchangeRates.first { it.currency == fromCurrency }))
        view?.showToCurrencyName(toCurrency)
    }

    /**
     * The pair is captured before the limit request so that a calculation reply for an older pair
     * can be recognised and dropped.
     */
    private fun calculateRate() {
        val requestFrom = fromCurrency
        val requestTo = toCurrency
        loadLimit {
            // calculateExchange takes the target currency before the source, in the same order
            // loadLimit uses.
            val disposable = getExchangeRatesCalculatorInteractor
                .calculateExchange(requestTo, requestFrom)
                .subscribe(
                    { response ->
                        if (requestFrom != fromCurrency || requestTo != toCurrency) {
                            // A reply for a pair the user has since changed is discarded, so a
                            // late response cannot overwrite newer state.
                            return@subscribe
                        }
                        calculatorResponse = response
                        view?.setLoading(false)
                        response.exchangeRateDiscount?.let {
                            view?.showDiscount(it)
                        }
                        view?.showExchangeRate(response.exchangeRate)
                        // onLimitLoaded stores currencyLimit before invoking this callback, and
                        // the non-null assertions here rely on that order.
                        limitPair = ExchangeCalculator.computeLimitModels(
                            fromCurrency,
                            toCurrency,
                            exchangeRates,
                            currencyLimit!!.limit,
                            currencyLimit!!.ranges,
                            calculatorResponse!!
                        )
                        val limitDetails = if (isBuying) {
                            limitPair?.first
                        } else {
                            limitPair?.second
                        }
                        updateCalculation()
                        view?.showLimitState(
                            limitDetails,
                            calculationResult?.rateDiff == null,
                            limitPair == null,
                            calculationResult?.exchangeType != null && calculationResult!!.exchangeType == ExchangeType.CATEGORY_RATE
                        )
                    },
                    {
                        // A calculation error only puts the view back into loading state; earlier
                        // results and limitPair are kept.
                        view?.setLoading(true)
                    }
                )
            addDisposable(disposable)
        }

    }
    /**
     * Chooses the plain limit fetcher when offline and the transfer limit use case when a session
     * exists; both take the target currency first.
     */
    private fun loadLimit(calculateRate: () -> Unit) {
        val requestFrom = fromCurrency
        val requestTo = toCurrency

        val single = if (!useTransferLimit) {
            getLimitInteractor.fetchLimit(toCurrency, fromCurrency)
        } else {
            getTransferLimitInteractor.loadTransferLimit(
                toCurrency,
                fromCurrency
            )
        }
        val disposable = single.subscribe({
            // A limit for a pair that is no longer selected is ignored, so the calculation
            // callback never runs for it.
            if (requestFrom == fromCurrency && requestTo == toCurrency) {
                onLimitLoaded(
                    calculateRate, it
                )
            }
        }, {
            onLimitError(it)
        })

        addDisposable(disposable)
    }

    /**
     * Clearing the response turns off the buying, selling and swap handlers until a later
     * calculation succeeds.
     */
    private fun onLimitError(it: Throwable?) {
        calculatorResponse = null
        view?.setLoading(true)
    }

    private fun onLimitLoaded(
        calculateRate: () -> Unit,
        currencyModel: CurrencyLimitModel
    ) {
        // This must be stored before the callback runs, because the callback's limit computation
        // reads it.
        currencyLimit = currencyModel
        calculateRate.invoke()
        view?.setLoading(false)
    }

    /**
     * Does nothing until limits, rates, a response and a limit are all present. When buying, the
     * entered input is converted and toAmount is shown; when selling, the output is taken as given
     * and fromAmount is shown.
     */
    private fun updateCalculation() {
        if (limitPair != null && exchangeRates.isNotEmpty() && calculatorResponse != null && currencyLimit != null) {
            val amount = if (isBuying) {
                view!!.getInputAmount()
            } else {
                view!!.getOutputAmount()
            }
            calculationResult = ExchangeCalculator.calculateAmountResult(amount,
                isBuying,
                limitPair!!.first,
                limitPair!!.second)
            view?.showRateDiff(calculationResult!!.rateDiff)
            val resultAmount = if (isBuying) {
                calculationResult!!.toAmount
            } else {
                calculationResult!!.fromAmount
            }
            view?.showAmount(resultAmount, isBuying)
            // Outside the category rate case, the rate difference shown above is cleared again, so
            // it stays visible only for category rates.
            if (calculationResult!!.exchangeType == ExchangeType.CATEGORY_RATE) {
                view?.showCategoryRate()
            } else {
                view?.hideCategoryRate()
                if (resultAmount != 0.0) {
                    view?.hideCategoryRate()
                }
                view?.showRateDiff(null)
            }
        }
    }
}
