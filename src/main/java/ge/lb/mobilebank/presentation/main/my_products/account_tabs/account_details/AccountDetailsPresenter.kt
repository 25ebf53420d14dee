/*
 * Drives the account-details screen for one IBAN and a chosen currency. On first attach it loads
 * the IBAN's accounts synchronously and shows the IBAN. The first account's type then picks a
 * saving, debit or current branch, which shows balances and starts an async load of cards, credit
 * limits, blocked amount or saving details. The accounts list set there, which may be cut to one
 * mono account, is later read by showAccountCurrencies and showAccountProduct, so they must run
 * after attach. Each Rx subscription is handed to addDisposable.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.util.Log
import app.account.usecase.CreateCardSessionUseCase
import app.account.usecase.GetAccountsByIbanUseCase
import app.account.usecase.GetCurrentAccountUseCase
import app.account.usecase.GetDebitAccountUseCase
import app.account.usecase.GetSavingAccountUseCase
import app.account.usecase.GpayCardTokenFilter
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountCreditModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.CurrentAccountModel
import ge.lb.mobilebank.data.models.business.account.DebitAccountModel
import ge.lb.mobilebank.data.models.network.account.CreateCardSessionRequest
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount

class AccountDetailsPresenter(
    private val iban: String,
    private val currency: String,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val getDebitAccountByIbanInteractor: GetDebitAccountUseCase,
    private val getSavingAccountByIbanInteractor: GetSavingAccountUseCase,
    private val getCurrentAccountByIbanInteractor: GetCurrentAccountUseCase,
    private val createCardDetailsSessionInteractor: CreateCardSessionUseCase,
    val priteRixInteractor: GpayCardTokenFilter?
) :
    BasePresenter<AccountDetailsView>() {


    /**
     * Set in onFirstAttach and possibly narrowed there; reading it before onFirstAttach runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var accounts: List<AccountModel>

    /**
     * Passes the currency picked by the user, not the constructor currency, so the view opens
     * details for the chosen one.
     */
    fun onCurrencySelected(currency: String) {
        view?.showCurrencyDetails(iban, currency)
    }

    /**
     * Creates a details session for the card's id and passes the response to openCardDetails;
     * view!! requires an attached view at click time.
     */
    fun onCardViewClicked(card: CardModel) {
        createCardDetailsSessionInteractor
            .createCardSession(CreateCardSessionRequest(card.id))
            .subscribeWith(
                object : SecureBaseObserver<PriteRixCreateDetailsSessionResponse>(view!!) {
                    override fun onData(data: PriteRixCreateDetailsSessionResponse) {
                        view?.openCardDetails(data)
                    }
                }
            )
            .let(::addDisposable)
    }

    /**
     * Returns the constructor currency; used as the key when picking this currency's account
     * below.
     */
    val currency2: String
        get() = currency


    override fun onFirstAttach() {

        // Loaded before any branching; with an empty list only the IBAN is shown and nothing else
        // happens.
        accounts = getAccountsByIbanInteractor.getAccountsByIban(iban)
        view?.showIban(iban)

        if (accounts.isEmpty()) {
            return
        }

        // The first account alone decides the mono label, the type branch and both restrictions,
        // e.g. a first account with subType MONOCB shows the constructor currency's symbol as
        // mono.
        accounts.first().let { firstCurrencyAccount ->
            if (firstCurrencyAccount.subType == "MONOCB") {
                view?.showMonoCurrency(currencyToSymbol(currency))
            }

            // Requires an account in the constructor currency; Kotlin's first throws
            // NoSuchElementException when none matches.
            accounts.first { it.currency == currency2 }.let { account ->

                if (account.isMono) {
                    // After narrowing, balances show only this account, showAccountCurrencies
                    // takes the single-currency path and showAccountProduct shows nothing.
                    if (accounts.size > 1) {
                        accounts = listOf(account)
                    }
                }

                // Account type and restrictions are taken from the first account of the IBAN
                when (firstCurrencyAccount.type) {
                    "SAVING" -> {
                        // Saving accounts show no balance list; their details come from
                        // loadSavingAccount with the constructor currency.
                        view?.showSavingAccount()
                        view?.showSavingCurrency(currencyToSymbol(currency))
                        loadSavingAccount()
                    }
                    "DEBIT" -> {
                        // Both balance calls receive the same list, in the order of accounts.
                        view?.showCurrentBalances(accounts.map { it.balance })
                        view?.showBalances(accounts.map { it.balance })
                        loadDebitAccount(iban)
                    }
                    "CURRENT" -> {
                        // Same as DEBIT but through the current-account use case; any other type
                        // string shows no balances and loads nothing.
                        view?.showCurrentBalances(accounts.map { it.balance })
                        view?.showBalances(accounts.map { it.balance })
                        loadCurrentAccount()
                    }
                }

                when {
                    // Restriction checks run regardless of the type branch, and both restrictions
                    // can be shown together.
                    firstCurrencyAccount.unlimitedRestriction -> view?.showUnlimitedRestriction()
                }

                when {
                    // Closing in progress and an arrest on operations lead to the same restriction
                    // display.
                    firstCurrencyAccount.closingInitialized || firstCurrencyAccount.isArrestedOnOperations -> view?.showClosingRestriction()
                    else -> {}
                }
            }
        }
    }

    /**
     * Used by the debit and current loaders; an empty list hides the whole credit block, otherwise
     * overdraft and overlimit are shown or hidden independently.
     */
    private fun showCreditLimits(creditLimits: List<AccountCreditModel>) {

        if (creditLimits.isEmpty()) {
            view?.hideCreditLimits()
            return
        }

        creditLimits.filter { it.creditDetail.type == "Overdraft" }.let {
            if (it.isNotEmpty()) {
                // Only the first Overdraft entry is used: its limit with two decimals, a space,
                // the currency symbol, plus its annual rate.
                view?.showOverdraft(
                    it[0].creditDetail.limit.formatAmount(2) + " " + currencyToSymbol(it[0].creditDetail.currency),
                    it[0].creditDetail.annualInterestRate
                )
            } else {
                view?.hideOverdraft()
            }
        }

        creditLimits.filter { it.creditDetail.type == "Overlimit" }.let {
            if (it.isNotEmpty()) {
                // Overlimit shows overlimitValue rather than limit; any further Overlimit entries
                // are ignored.
                view?.showCreditOverlimit(
                    it[0].creditDetail.overlimitValue.formatAmount(2) + " " + currencyToSymbol(it[0].creditDetail.currency),
                    it[0].creditDetail.annualInterestRate
                )
            } else {
                view?.hideOverlimit()
            }
        }
    }

    /**
     * Cards are passed on only when the list is non-empty and the blocked amount only when
     * non-null; otherwise no view call is made for them.
     */
    private fun loadCurrentAccount() {
        getCurrentAccountByIbanInteractor
                .getCurrentAccount(iban)
                .subscribeWith(object :
                        SecureBaseObserver<CurrentAccountModel>(view!!, false)
                {
                    override fun onData(data: CurrentAccountModel) {

                        if (data.cards.isNotEmpty()) {
                            view?.showCards(data.cards)
                        }

                        showCreditLimits(data.creditLimits)

                        data.blockedAmountInCurrency?.let {
                            view?.showBlockedAmount(it)
                        }
                    }
                })
                .let(::addDisposable)
    }

    /**
     * Same handling as loadCurrentAccount for debit accounts; its IBAN argument is the iban
     * property at the only call site.
     */
    private fun loadDebitAccount(iban: String) {
        getDebitAccountByIbanInteractor
                .getDebitAccount(iban)
                .subscribeWith(
                        object : SecureBaseObserver<DebitAccountModel>(view!!, false) {
                            override fun onData(data: DebitAccountModel) {

                                if (data.cards.isNotEmpty()) {
                                    view?.showCards(data.cards)
                                }

                                showCreditLimits(data.creditLimits)

                                data.blockedAmountInCurrency?.let {
                                    view?.showBlockedAmount(it)
                                }

                            }
                        }
                )
                .let(::addDisposable)
    }

    /**
     * Uses a plain subscribe, so errors are only logged, with an empty message when
     * localizedMessage is null, and the view is never told of a failure.
     */
    private fun loadSavingAccount() {
        getSavingAccountByIbanInteractor
            .getSavingAccount(iban, currency)
            .subscribe({ res ->
                view?.showSavingDetails(res.savingDetail, currency)

            },{ error ->
                Log.e("error", error.localizedMessage ?: "")
            })
            .let(::addDisposable)
    }

    /**
     * Exactly one currency shows it directly; zero or several open the picker, e.g. two accounts
     * in different currencies give a two-item picker.
     */
    fun showAccountCurrencies() {
        val currencies = accounts.map { it.currency }
        when {
            currencies.size == 1 -> view?.showSingleCurrency(currencies.first())
            else -> view?.showCurrencyPicker(currencies)
        }
    }

    /**
     * Shows the product only when the IBAN still has more than one account; the lookup by
     * constructor currency throws if no account matches.
     */
    fun showAccountProduct() {
        accounts.first { it.currency == currency2 }.let {
            if (accounts.size > 1) {
                view?.showProductDetails(iban, it.product)
            }
        }
    }

    /**
     * The presenter copies nothing itself; it only passes the IBAN to showIbanCopied.
     */
    fun copyIban() {
        view?.showIbanCopied(iban)
    }
}
