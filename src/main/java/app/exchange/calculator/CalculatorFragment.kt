/*
 * Runs a two-row currency calculator. The user types an amount, moves focus or picks a currency in
 * either row, and each of these is passed to the presenter. The presenter sends back amounts,
 * rates, logos, limits and loading state through the view methods. Updates made by code are kept
 * from coming back as user input in two ways: showAmount detaches the text watcher while it writes
 * a field, and the buyListening and sellListening flags are cleared while a spinner is refilled or
 * reselected. The binding is set in onCreateView and listeners are installed in onViewCreated, so
 * every getBinding call assumes the view already exists.
 */
package app.exchange.calculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.feature.base.BaseFragment2
import app.ui.binding2.ExchangeCalculatorBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.exchange.RateDiffModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatFixedComma
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import kotlin.math.abs

class CalculatorFragment : BaseFragment2<ExchangeCalculatorPresenter>(), ExchangeCalculatorView {

    companion object {
        fun newInstance(): CalculatorFragment =
            CalculatorFragment()
    }

    override fun layoutId(): Int {
        return R.layout.layout_exchange_calculator
    }

    /**
     * Attached to buyValueInput, so every text change there, deletions included, calls
     * onBuyingSelected. showAmount removes this watcher while it writes buyValueInput, so text set
     * by the presenter is not reported back as an edit.
     */
    private val sellAmountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onBuyingSelected()
        }
    }

    /**
     * Attached to sellValueInput and calls onSellingSelected. showAmount removes it in the same
     * way while writing sellValueInput.
     */
    private val buyAmountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onSellingSelected()
        }
    }


    /**
     * Set in onCreateView and read through getBinding, which throws IllegalStateException while it
     * is still null.
     */
    private var binding: ExchangeCalculatorBinding? = null

    private fun getBinding() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExchangeCalculatorBinding.inflate(layoutInflater, container, false)
        // The presenter is attached as soon as the binding exists. This is before initViews runs
        // in onViewCreated, so any view call the presenter makes at this point finds no listeners
        // and no currency adapters yet.
        presenter.attach(this)
        return getBinding().root
    }

    /**
     * After the swap, both flags are forced back on so that later spinner selections reach the
     * presenter, whatever suppression an earlier programmatic update left behind.
     */
    private fun onResetClick(view: View) {
        presenter.swapCurrencies()
        buyListening = true
        sellListening = true
    }

    /**
     * In both focus handlers only gaining focus notifies the presenter, but the analytics event is
     * logged on every focus change, gained or lost.
     */
    private fun onSellFocusChanged(view: View, focused: Boolean) {
        if (focused) presenter.onBuyingSelected()
        logEvent("app_useruses_calculationcurrency")
    }

    private fun onBuyFocusChanged(view: View, focused: Boolean) {
        if (focused) presenter.onSellingSelected()
        logEvent("app_useruses_calculationcurrency")
    }


    private fun initViews() {
        val binding = getBinding()

        binding.buyValueInput.filters = arrayOf(DecimalInputFilter(13, 2))
        binding.sellValueInput.filters = arrayOf(DecimalInputFilter(13, 2))

        binding.buyCurrencySpinner.adapter = CurrencyAdapter()
        binding.sellCurrencySpinner.adapter = CurrencyAdapter()

        binding.swapButton.setOnClickListener(::onResetClick)

        // buyValueInput's watcher calls onBuyingSelected and sellValueInput's calls
        // onSellingSelected, the same calls each field's focus listener makes when it gains focus.
        binding.buyValueInput.addTextChangedListener(sellAmountWatcher)
        binding.sellValueInput.addTextChangedListener(buyAmountWatcher)

        binding.buyValueInput.setOnFocusChangeListener(::onSellFocusChanged)
        binding.sellValueInput.setOnFocusChangeListener(::onBuyFocusChanged)

        // The flag, label and arrow views each open a spinner. Every handler named onBuy* opens
        // buyCurrencySpinner and every onSell* handler opens sellCurrencySpinner, so the handlers
        // differ only in name.
        binding.buyFlagImage.setOnClickListener { binding.onBuyIconClick(it) }
        binding.selectedBuyCurrencyText.setOnClickListener { binding.onBuyLabelClick(it) }
        binding.buySpinnerArrow.setOnClickListener { binding.onBuyFieldClick(it) }
        binding.selectedSellCurrencyText.setOnClickListener { binding.onSellIconClick(it) }
        binding.sellSpinnerArrow.setOnClickListener { binding.onSellLabelClick(it) }
        binding.sellFlagImage.setOnClickListener { binding.onSellFieldClick(it) }

        binding.convertButton.setOnClickListener(::onSelectAccountClick)

        binding.buyCurrencySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skips the presenter while buyListening is false, then turns the flag back on.
                // One suppression therefore covers at most one selection callback.
                if (buyListening) presenter.changeFromCurrency(getBuyCurrency())
                buyListening = true
            }
        })

        binding.sellCurrencySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same rule for the sell spinner, reporting through changeToCurrency.
                if (sellListening) presenter.changeToCurrency(getSellCurrency())
                 sellListening = true
            }
        })
    }

    private fun ExchangeCalculatorBinding.onBuyFieldClick(it: View?) {
        buyCurrencySpinner.performClick()
    }

    private fun ExchangeCalculatorBinding.onBuyLabelClick(it: View?) {
        buyCurrencySpinner.performClick()
    }

    private fun ExchangeCalculatorBinding.onBuyIconClick(it: View?) {
        buyCurrencySpinner.performClick()
    }

    private fun ExchangeCalculatorBinding.onSellFieldClick(it: View?) {
        sellCurrencySpinner.performClick()
    }

    private fun ExchangeCalculatorBinding.onSellLabelClick(it: View?) {
        sellCurrencySpinner.performClick()
    }

    private fun ExchangeCalculatorBinding.onSellIconClick(it: View?) {
        sellCurrencySpinner.performClick()
    }

    /**
     * Turned off by the show* methods around spinner changes made by code, and turned back on at
     * the end of those methods, after each selection callback and in onResetClick.
     */
    private var buyListening = true
    private var sellListening = true

    private fun onSelectAccountClick(view: View) {
        SelectAccountActivity.start(requireActivity(), "TRN_OWN")
    }

    @SuppressLint("")
    override fun showLimitState(model: LimitCalculationModel?, isAllowed: Boolean, isLocked: Boolean, calendarPermissions: Boolean) {
        // The row is hidden when there is no positive converted limit, when isAllowed or isLocked
        // is true, or when calendarPermissions is false. For example, a limit of 0 hides it. A
        // limit of 500.0, with both flags false and permission true, shows the amount to two
        // decimals, then a space and model.currency.
        if (model?.convertedDiscountLimit == null || model.convertedDiscountLimit!! <= 0 || isAllowed || isLocked || !calendarPermissions) {
            getBinding().categoryLimitText.visibility = View.GONE
            getBinding().categoryLimitLabel.visibility = View.GONE
        }
        else {
            getBinding().categoryLimitText.visibility = View.VISIBLE
            getBinding().categoryLimitLabel.visibility = View.VISIBLE
            getBinding().categoryLimitText.text = model.convertedDiscountLimit!!.formatAmount(2) + " " + model.currency
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun hideCategoryRate() {
        getBinding().mobileRateText.visibility = View.GONE
        getBinding().mobileRateLabel.visibility = View.GONE
    }

    /**
     * Reads buyValueInput. If removing every dot leaves nothing, as with "" or ".", it returns 0.0
     * without parsing; otherwise it parses the whole text, so "12.5" gives 12.5.
     */
    override fun getInputAmount(): Double {
        val amount = getBinding().buyValueInput.text.toString()
        val noDots = amount.replace(".", "")
        return if (noDots.isEmpty()) 0.0 else amount.toDouble()
    }

    /**
     * Same empty-or-dots rule, applied to sellValueInput.
     */
    override fun getOutputAmount(): Double {
        val amount = getBinding().sellValueInput.text.toString()
        val noDots = amount.replace(".", "")
        return if (noDots.isEmpty()) 0.0 else amount.toDouble()
    }

    override fun showDiscount(rate: CalculatedExchangeRateModel) {
        // Quotes the rate in whichever direction is larger. With exchangeRate 2.7 and
        // reverseExchangeRate 0.37 it formats sellCurrency, 2.7 to four decimals, then
        // buyCurrency. Equal rates fall into the reverse branch, which swaps the two currencies.
        getBinding().mobileRateText.text = if (rate.exchangeRate > rate.reverseExchangeRate)
                getString(
                    R.string.bank_rate_format,
                    rate.sellCurrency,
                    rate.exchangeRate.formatAmount(4),
                    rate.buyCurrency
                )
            else {
                    getString(
                        R.string.bank_rate_format,
                        rate.buyCurrency,
                        rate.reverseExchangeRate.formatAmount(4),
                        rate.sellCurrency
                    )
            }
    }

    override fun showFromCurrencyHint(currency: String) {
        // buyListening is off during setSelection, so a selection callback that arrives while it
        // is off is not sent to changeFromCurrency.
        buyListening = false
        val adapter = getBinding().buyCurrencySpinner.adapter as CurrencyAdapter
        getBinding().buyCurrencySpinner.setSelection(adapter.indexOfCurrency(currency))
        buyListening = true
    }

    override fun showToCurrencyName(currency: String) {
        // Same suppression for the sell spinner and changeToCurrency.
        sellListening = false
        val adapter = getBinding().sellCurrencySpinner.adapter as CurrencyAdapter
        getBinding().sellCurrencySpinner.setSelection(adapter.indexOfCurrency(currency))
        sellListening = true
    }

    @SuppressLint("")
    override fun showRateDiff(model: RateDiffModel?) {
        // A null model hides the row. Otherwise profit is shown without its sign, so -3.5 and 3.5
        // produce the same two-decimal text, followed by the currency.
        if (model == null) {
            getBinding().rateDifferenceText.visibility = View.GONE
            getBinding().rateDifferenceLabel.visibility = View.GONE
        }
        else {
            getBinding().rateDifferenceText.visibility = View.VISIBLE
            getBinding().rateDifferenceLabel.visibility = View.VISIBLE
            getBinding().rateDifferenceText.text = abs(model.profit).formatAmount(2) + " " + model.currency
        }
    }


    override fun setOnlineMode(isOnline: Boolean) {
        // Being offline only hides the convert button; setLoading toggles whether it is enabled,
        // separately.
        if (!isOnline) getBinding().convertButton.visibility = View.GONE
        else getBinding().convertButton.visibility = View.VISIBLE
    }
    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }

    override fun showFromCurrency(currency: String) {
        getBinding().selectedBuyCurrencyText.text = currency
    }

    override fun showToCurrency(currency: String) {
        getBinding().selectedSellCurrencyText.text = currency
    }

    override fun showAmount(amount: Double, isInputAmount: Boolean) {
        // true writes sellValueInput and false writes buyValueInput. The field's watcher is
        // removed for setText and re-added afterwards, so the presenter does not hear its own
        // result as an edit. A value of 0.0 empties the field rather than showing zero.
        if (isInputAmount) {
            getBinding().sellValueInput.removeTextChangedListener(buyAmountWatcher)
            getBinding().sellValueInput.setText( if (amount != 0.0) amount.formatFixedComma(2) else "")
            getBinding().sellValueInput.addTextChangedListener(buyAmountWatcher)
        }
        else {
            getBinding().buyValueInput.removeTextChangedListener(sellAmountWatcher)
            getBinding().buyValueInput.setText( if (amount != 0.0) amount.formatFixedComma(2) else "")
            getBinding().buyValueInput.addTextChangedListener(sellAmountWatcher)
        }
    }

    override fun showFromExchangeRates(buyCurrencies: List<ExchangeRateModel>) {
        // setCurrencies calls notifyDataSetChanged, which can move the selection. buyListening is
        // off during the call, so a callback that fires meanwhile is not reported.
        buyListening = false
        val adapter = getBinding().buyCurrencySpinner.adapter as CurrencyAdapter
        adapter.setCurrencies(buyCurrencies)
        buyListening = true
    }

    override fun showToCurrencyLogo(currencyLogo: String) {
        getBinding().sellFlagImage.loadImage(currencyLogo)
    }

    override fun showFromCurrencyLogo(currencyLogo: String) {
        getBinding().buyFlagImage.loadImage(currencyLogo)
    }

    override fun setLoading(loadingState: Boolean) {
        // Loading shows errorText, hides the standard rate, disables conversion, and hides the
        // category rate, limit and rate difference. The limit is hidden by passing isAllowed true,
        // which forces the hide branch. Ending loading restores only the standard rate and the
        // button; the other rows stay hidden until their show methods are called again.
        if (loadingState) {
            getBinding().errorText.visibility = View.VISIBLE
            getBinding().standardRateLabel.visibility = View.GONE
            getBinding().standardRateText.visibility = View.GONE
            getBinding().convertButton.isEnabled = false

            // hide
            hideCategoryRate()
            showLimitState(null, true, true, false)
            showRateDiff(null)

        } else {
            getBinding().errorText.visibility = View.GONE
            getBinding().standardRateLabel.visibility = View.VISIBLE
            getBinding().standardRateText.visibility = View.VISIBLE
            getBinding().convertButton.isEnabled = true
        }
    }

    override fun showToExchangeRates(sellCurrencies: List<ExchangeRateModel>) {
        // Same suppression as for the buy list, using sellListening.
        sellListening = false
        val adapter = getBinding().sellCurrencySpinner.adapter as CurrencyAdapter
        adapter.setCurrencies(sellCurrencies)
        sellListening = true
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        // Same direction rule as showDiscount, written to standardRateText instead of
        // mobileRateText.
        getBinding().standardRateText.text = if (rate.exchangeRate > rate.reverseExchangeRate)
            getString(
                R.string.bank_rate_format,
                rate.sellCurrency,
                rate.exchangeRate.formatAmount(4),
                rate.buyCurrency
            )
        else {
            getString(
                R.string.bank_rate_format,
                rate.buyCurrency,
                rate.reverseExchangeRate.formatAmount(4),
                rate.sellCurrency
            )
        }
    }

    override fun showCategoryRate() {
        getBinding().mobileRateText.visibility = View.VISIBLE
        getBinding().mobileRateLabel.visibility = View.VISIBLE
    }

    /**
     * Returns the code at the current position. It needs a non-empty adapter with an item
     * selected, because getItem indexes the list directly.
     */
    fun getBuyCurrency(): String {
        val adapter = getBinding().buyCurrencySpinner.adapter as CurrencyAdapter
        return adapter.getItem(getBinding().buyCurrencySpinner.selectedItemPosition)
    }

    /**
     * Sell-side counterpart, read by the sell spinner's selection listener before it calls
     * changeToCurrency.
     */
    fun getSellCurrency(): String {
        val adapter = getBinding().sellCurrencySpinner.adapter as CurrencyAdapter
        return adapter.getItem(getBinding().sellCurrencySpinner.selectedItemPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
