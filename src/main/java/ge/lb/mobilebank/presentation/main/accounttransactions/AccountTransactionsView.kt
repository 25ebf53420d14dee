/*
 * Contract that AccountTransactionsPresenter uses to drive the account transactions screen. It
 * covers replacing or appending transaction groups, showing blocked amounts and the empty state,
 * opening details screens, and reporting the shown transaction count for paging.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

interface AccountTransactionsView : BaseView {
    fun showTransactions(transactions: List<Pair<String, List<TransactionItem>>>)
    fun appendTransactions(transactions: List<Pair<String, List<TransactionItem>>>)
    fun showBlockedAmounts(blockedAmounts: List<BlockedAmountItem>)
    fun showEmptyTransactions()
    /**
     * The presenter uses the result as the skip offset, and a zero blocks paging.
     */
    fun getTransactionCount(): Int
    fun openTransactionDetails(transaction: TransactionModel)
    fun openBlockedAmountDetails(blockedAmount: BlockedAmountModel)
    fun setLoading(isLoading: Boolean)
}
