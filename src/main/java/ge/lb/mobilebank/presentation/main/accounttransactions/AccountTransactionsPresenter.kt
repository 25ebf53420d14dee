/*
 * Loads one account's transactions and blocked amounts for AccountTransactionsView and pages in
 * more transactions on demand. On first attach it finds the account by IBAN and currency to decide
 * whether requests filter by currency. It then starts the first-page load and the blocked-amount
 * load as separate subscriptions. onLoadMore uses the view's current transaction count as the
 * skip, and the loading flag stops overlapping page requests. Clicks are passed back to the view,
 * except blocked-amount navigation, which goes to the main navigator.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions

import app.account.usecase.GetAccountsByIbanUseCase
import app.transaction.BlockedAmountsFetcher
import app.transaction.TransactionsFetcher
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

class AccountTransactionsPresenter(
    private val iban: String,
    private val currency: String,
    private val getTransactionsInteractor: TransactionsFetcher,
    private val getBlockedAmountsInteractor: BlockedAmountsFetcher,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val mainNavigator: MainView
) : BasePresenter<AccountTransactionsView>() {

    /**
     * Limit for the first page and for every later page.
     */
    private val pageSize = 20
    /**
     * True while a load-more request is running. Only setLoading changes it, and it keeps the
     * view's progress bar in step.
     */
    private var loading = false
    /**
     * Null means no currency filter. onFirstAttach sets it, and every later page request reuses
     * the same value so all pages are filtered alike.
     */
    private var currencyFilter: String? = null

    val accountCurrency
        get() = currency

    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        view?.setLoading(isLoading)
    }

    fun openBlockedAmount(blockedAmount: BlockedAmountModel) {
        view?.openBlockedAmountDetails(blockedAmount)
    }

    override fun onFirstAttach() {
        // From the accounts returned for this IBAN, picks the one whose currency matches this
        // screen's currency, or null if none does.
        val account = getAccountsByIbanInteractor.getAccountsByIban(iban).find { it.currency == accountCurrency }
        // Transactions are filtered by currency for mono-currency or unknown accounts
        if (account?.isMono == true) currencyFilter = currency
        if (account == null) currencyFilter = currency

        addDisposable(
            getTransactionsInteractor.loadTransactions(iban = iban, limit = pageSize, currency = currencyFilter)
                .subscribeWith(object : SecureBaseObserver<List<Pair<String, List<TransactionItem>>>>(view!!, false) {
                    override fun onNoContent() {
                        view?.showTransactions(emptyList())
                        view?.showEmptyTransactions()
                    }

                    override fun onData(response: List<Pair<String, List<TransactionItem>>>) {
                        view?.showTransactions(response)
                    }
                })
        )
        addDisposable(
            getBlockedAmountsInteractor.loadBlockedAmounts(iban)
                .subscribeWith(object : SecureBaseObserver<List<BlockedAmountModel>>(view!!, false) {
                    override fun onNoContent() {
                        view?.showBlockedAmounts(emptyList())
                        view?.showEmptyTransactions()
                    }

                    override fun onData(response: List<BlockedAmountModel>) {
                        // Blocked amounts are shown only when a matching account was found.
                        // Otherwise the data is dropped and the section stays empty.
                        account ?: return
                        view?.showBlockedAmounts(response.map { BlockedAmountItem(it) })
                    }
                })
        )
    }

    fun onLoadMore() {
        val v = view ?: return
        // No paging until the first page has put items in the list, so an empty first page stops
        // further requests.
        if (v.getTransactionCount() == 0) return
        if (loading) return
        setLoading(true)
        addDisposable(
            getTransactionsInteractor.loadTransactions(
                iban = iban,
                skip = v.getTransactionCount(),
                limit = pageSize,
                currency = currencyFilter
            )
                .subscribeWith(object : SecureBaseObserver<List<Pair<String, List<TransactionItem>>>>(view!!, false) {
                    override fun onData(response: List<Pair<String, List<TransactionItem>>>) {
                        // An empty page appends nothing, and loading is still cleared in
                        // onComplete.
                        if (response.isNotEmpty())
                            view?.appendTransactions(response)
                    }

                    override fun onComplete() {
                        setLoading(false)
                    }
                })
        )
    }

    fun navigateToBlockedAmounts() {
        mainNavigator.goToBlockedAmounts()
    }

    fun openTransaction(transaction: TransactionModel) {
        view?.openTransactionDetails(transaction)
    }

}
