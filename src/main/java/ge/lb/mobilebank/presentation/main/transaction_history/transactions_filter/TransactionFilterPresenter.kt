/*
 * Drives the transaction filter screen. On first attach it loads stored accounts plus deposits,
 * then fills the account, currency, amount and type controls from the current filter. On apply it
 * reads the form back into a filter, rewrites its dates and currency, and hands it to the view.
 * The account list is shared state: selector positions are offset by one for a leading "all"
 * entry, so onAccountSelected and onApplyClicked subtract one and selectAccountIndex adds one.
 */
package ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter

import android.util.Log
import app.account.usecase.GetStoredAccountsUseCase
import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionFilterModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.gmtFormat
import ge.lb.mobilebank.presentation.helper.parseDayMonthFullYearSeconds
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils
import java.util.Calendar

class TransactionFilterPresenter(private val accountsInteractor: GetStoredAccountsUseCase,
                                 private val runtimeDataProvider: RuntimeDataProvider,
                                 private var filter: TransactionFilterModel)
    : BasePresenter<TransactionFilterView>() {

    /**
     * Set only in onFirstAttach; calling onAccountSelected or onApplyClicked before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accounts: List<AccountModel>

    override fun onFirstAttach() {
        accounts = accountsInteractor.getStoredAccounts()
        runtimeDataProvider.getDeposits(true)
            .subscribe({ deposits ->
                accounts = accounts + AccountUtils.depositsToAccounts(deposits, true)
                view?.apply {
                    val options = ArrayList<String>()
                    // The "all accounts" entry is added only when there is more than one account;
                    // if the string resource comes back null it shows as an empty option.
                    if (accounts.size > 1) {
                        options.add(getStringRes(R.string.all_accounts) ?: "")
                    } else {
                        hideAccountSelector()
                    }
                    options.addAll(accounts.map { it.toString() })
                    showAccountOptions(options)
                }
                view?.showCurrencies(accounts.map { it.currency }.distinct())

                view?.showFilter(filter)
                filter.iban?.let { iban ->
                    val selectedIndex = accounts.indexOfFirst { it.iban == iban && it.currency == filter.currency } + 1
                    view?.selectAccountIndex(selectedIndex)
                }

                // Equal non-null bounds mean a single exact amount; two null bounds fall through
                // to the range branch.
                if (filter.fromAmount == filter.toAmount && filter.fromAmount != null) {
                    /*it is exact amount filter*/
                    view?.showExactAmount(filter.fromAmount!!)
                } else {
                    view?.showAmountRange(filter.fromAmount, filter.toAmount)
                }
                view?.selectType(filter.type)
            }, { error ->
                Log.e("TransactionFilterPresenter", "Failed to load deposits", error)
            })
    }

    private fun applyFilter(filter: TransactionFilterModel){
        // this.filter becomes the very object passed in, so the date and currency rewrites below
        // also change the caller's model.
        this.filter = filter

        // Form dates are converted with parseDayMonthFullYearSeconds and stored back as strings of
        // seconds.
        filter.dateFrom?.let {
            this.filter.dateFrom = it.parseDayMonthFullYearSeconds().toString()
        }

        filter.dateTo?.let {
            this.filter.dateTo = it.parseDayMonthFullYearSeconds().toString()
        }
        if (this.filter.dateTo != null) {
            val cal = Calendar.getInstance()
            // dateTo holds seconds, so it is scaled to milliseconds before the calendar reads its
            // day.
            cal.timeInMillis = this.filter.dateTo!!.toLong() * 1000L
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]
            // Rebuilds the same day at 23:59:59 so the range covers the whole last day;
            // Calendar.MONTH is zero-based, so January, stored as 0, is written as 1.
            val date = gmtFormat("dd/MM/yyyy HH:mm:ss").parse("$day/${month + 1}/$year 23:59:59")
            if (this.filter.dateTo != null) {
                this.filter.dateTo = (date!!.time / 1000).toString()
            }
        }

        filter.currency?.let {
            this.filter.currency = AppHelper.symbolToCurrencyCode(it)
        }
        view?.showFilterState(this.filter)
    }

    fun resetFilter(){
        applyFilter(TransactionFilterModel())
    }

    fun onAccountSelected(index: Int) {
        /*substract 1 because first option is "all" */
        if (index == 0) {
            view?.clearAccountSelection()
        } else {
            with(accounts[index - 1]) {
                view?.showCurrency(currency)
            }
        }
    }

    fun onApplyClicked() {
        // view!! throws if no view is attached when apply is clicked.
        view!!.apply {
            val newFilter = getFilterFromForm()
            var accountSelectionIndex = getAccountIndex()
            val transactionType = getTransactionType()

            // A chosen account overrides any iban and currency read from the form; position 0
            // keeps the form's values.
            if (accountSelectionIndex > 0) {
                with(accounts[accountSelectionIndex - 1]) {
                    newFilter.iban = iban
                    newFilter.currency = currency
                }
            }
            // A type of 0 leaves whatever type getFilterFromForm returned.
            if (transactionType != 0) {
                newFilter.type = transactionType
            }
            applyFilter(newFilter)
        }
    }

    fun logDebug(index: Int) {
        Log.d("jdoe", index.toString())
    }

    fun setProgressVisible(visible: Boolean) {
        view?.showProgress(visible)
    }
}
