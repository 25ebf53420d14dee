/*
 * Interface the filter screen implements: the presenter fills the controls through the show and
 * select methods and reads them back on apply through the get methods.
 */
package ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.transaction.TransactionFilterModel

interface TransactionFilterView : BaseView{
    fun showAccountOptions(accountOptions: MutableList<String>)

    fun getFilterFromForm(): TransactionFilterModel

    fun showCurrencies(currencies: List<String>)

    fun getStringRes(stringRes: Int): String?

    fun selectAccountIndex(index: Int)

    /**
     * Position 0 means "all accounts"; higher positions map to accounts[position - 1].
     */
    fun getAccountIndex(): Int

    fun showCurrency(currency: String)

    fun selectType(type: Int?)

    /**
     * A value of 0 leaves the form's type unchanged.
     */
    fun getTransactionType():  Int

    fun hideAccountSelector()

    fun showFilter(filter: TransactionFilterModel)

    fun showFilterState(filter: TransactionFilterModel)

    fun showExactAmount(amount: Double)

    fun showAmountRange(fromAmount: Double?, toAmount: Double?)

    fun clearAccountSelection()

    fun showProgress(show: Boolean)

}
