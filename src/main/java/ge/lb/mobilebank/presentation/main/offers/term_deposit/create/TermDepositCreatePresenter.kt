/*
 * Runs the deposit opening form. It keeps the user's choices as mutable state: account, currency,
 * accrual period, amount, name and pricing. Each change re-derives the shown pricing list, the
 * exchange rate and whether submit is enabled. onFirstAttach picks the first allowed currency,
 * loads the primary account and filters pricings. After that, each setter stores its value and
 * then calls filterPricings, validateCurrency or updateSubmitState. onNextClicked checks the
 * minimum amount, builds the register model from the chosen pricing and goes to confirmation once
 * the request succeeds.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create

import app.account.usecase.GetPrimaryAccountUseCase
import app.deposit.usecases.RegisterOpenDeposit
import app.exchange.ExchangeCalculatorFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TermDepositCreatePresenter(
    private val infoModel: OpenDepositInfoModel,
    private val getFavoriteAccountInteractor: GetPrimaryAccountUseCase,
    private val getExchangeRatesCalculatorInteractor: ExchangeCalculatorFetcher,
    private val registerTermDepositInteractor: RegisterOpenDeposit
) : BasePresenter<TermDepositCreateView>() {

    private var selectedAccount: AccountModel? = null
    private var amount = 0.0
    private var exchangeRate: CalculatedExchangeRateModel? = null
    /**
     * Compared against each pricing's accrualPeriod in filterPricings, so only pricings with this
     * period are offered until setPeriod changes it.
     */
    private var period = "AtMaturity"
    private var pricings: List<OpenDepositPricingModel> = emptyList()
    private var currency = ""
    private var depositName = ""
    /**
     * Set to false only by a mono-currency mismatch in validateCurrency; it blocks submit through
     * updateSubmitState.
     */
    private var valid = true
    /**
     * Index into the filtered pricings list; -1 means nothing is picked yet.
     */
    private var pricingIndex = -1

    /**
     * Asks for the rate from the deposit currency to the account currency. On success the rate is
     * stored so onNextClicked can pass it on. On error the shown rate is cleared before the base
     * observer's error handling runs.
     */
    private fun calculateRate() {
        addDisposable(getExchangeRatesCalculatorInteractor
            .calculateExchange(currency, selectedAccount!!.currency)
            .subscribeWith(object : SecureBaseObserver<ExchangeCalculatorResponse>(view!!) {
                override fun onData(response: ExchangeCalculatorResponse) {
                    exchangeRate = response.exchangeRate
                    view?.showExchangeRate(exchangeRate!!)
                }

                override fun onError(e: Throwable) {
                    view?.clearExchangeRate()
                    super.onError(e)
                }
            }))
    }

    /**
     * Example: a mono GEL account with a USD deposit gets valid = false and a mismatch message. A
     * non-mono GEL account with USD fetches a rate. When both currencies are equal, the rate is
     * nulled, so confirmation receives no rate.
     */
    private fun validateCurrency() {
        if (selectedAccount == null) return
        // A mono-currency account can only be used for a deposit in its own currency
        if (selectedAccount!!.isMono) {
            if (currency != selectedAccount!!.currency) {
                valid = false
                view?.showCurrencyMismatch()
                return
            }
        }
        valid = true
        if (currency != selectedAccount!!.currency) {
            calculateRate()
        } else {
            exchangeRate = null
            view?.clearExchangeRate()
        }
    }

    /**
     * An account qualifies only if it has the register service for this product (TERM or, for any
     * other code, the accumulative one) and that service allows the account's own currency.
     */
    private fun hasDepositService(model: AccountModel) =
        if (infoModel.productCode == DepositProductType.TERM) {
            model.accountServices.any {
                it.code == "TRN_DEPOSIT_OPENTERM_REGISTER"
                        && model.currency in it.allowedCurrencies
            }
        } else {
            model.accountServices.any {
                it.code == "TRN_DEPO_ACCUMULATIVE_REGISTER"
                        && model.currency in it.allowedCurrencies
            }
        }

    /**
     * Keeps the pricings that match both the current period and the currency. The selection is
     * reset because old indexes point into the replaced list.
     */
    private fun filterPricings() {
        pricings = infoModel.pricingInfo.filter {
            it.accrualPeriod == period && currency == it.currency
        }
        view?.showPricings(pricings)
        pricingIndex = -1
        updateSubmitState()
    }

    /**
     * A missing account and one without the deposit service both show the no-account state and
     * leave selectedAccount null, which keeps submit disabled.
     */
    private fun loadFavoriteAccount() {
        val model = getFavoriteAccountInteractor.getPrimaryAccount()
        when {
            model == null -> view?.showNoAccount()
            !hasDepositService(model) -> view?.showNoAccount()
            else -> {
                selectedAccount = model
                view?.showAccount(model)
                validateCurrency()
            }
        }
    }

    private fun updateSubmitState() {
        view?.setSubmitEnabled(
            selectedAccount != null
                    && !depositName.isBlank()
                    && amount > 0
                    && valid
                    && pricingIndex > -1
        )
    }

    fun setAccount(account: AccountModel) {
        view?.clearAccount()
        selectedAccount = account
        view?.showAccount(account)
        validateCurrency()
        updateSubmitState()
    }

    fun onAccountPickerClicked() {
        view?.showAccountPicker()
    }

    fun setPeriod(period: String) {
        this.period = period
        filterPricings()
    }

    fun setAmount(amount: Double) {
        this.amount = amount
        updateSubmitState()
    }

    /**
     * i indexes allowedCurrency in the same order given to showCurrencies. Pricings are refiltered
     * for the new currency before it is checked against the account.
     */
    fun setCurrencyIndex(i: Int) {
        this.currency = infoModel.allowedCurrency[i]
        filterPricings()
        validateCurrency()
        updateSubmitState()
    }

    fun setDepositName(depositName: String) {
        this.depositName = depositName
        updateSubmitState()
    }

    fun onNextClicked() {
        // The amount is compared in the deposit currency: with minAmount 100 and amount 50, the
        // error is shown and nothing is sent.
        if (amount < infoModel.minAmount) {
            view?.showMinAmountError(infoModel.minAmount, currency)
            return
        }
        // pricingIndex stays -1 until a pricing is picked, and filterPricings resets it whenever
        // it replaces the list.
        val pricing = pricings[pricingIndex]
        val model = RegisterOpenDepositModel(
            depositName,
            currency, amount,
            infoModel.productCode!!, pricing.interestRate, pricing.termInMonth, period,
            selectedAccount!!.id
        )
        addDisposable(registerTermDepositInteractor.registerOpenDeposit(model)
            .subscribeWith(object : SecureBaseObserver<PaymentModel>(view!!) {
                override fun onData(response: PaymentModel) {
                    // exchangeRate is null here when the account and deposit currencies match.
                    view?.navigateToConfirm(model, response, exchangeRate)
                }
            })
        )
    }

    fun setPricingIndex(index: Int) {
        pricingIndex = index
        updateSubmitState()
    }

    /**
     * The currency is set before the account loads, so validateCurrency compares the account
     * against the first allowed currency; first() throws if that list is empty.
     */
    override fun onFirstAttach() {
        view?.showCurrencies(infoModel.allowedCurrency)
        currency = infoModel.allowedCurrency.first()
        loadFavoriteAccount()
        filterPricings()
    }
}
