/*
 * View contract for showing one flat list of transactions.
 */
package ge.lb.mobilebank.presentation.main.payment_state

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

interface TransactionHistoryView : BaseView {
    fun showTransactions(transactions: List<TransactionItem>)
}
