/*
 * Loads transactions on the first attach and again on each refresh. It flattens the fetcher's
 * groups, each a String paired with its items, into one list in group order for the view. The
 * observer is built with view!!, so loading needs an attached view.
 */
package ge.lb.mobilebank.presentation.main.payment_state

import app.feature.base.BasePresenter
import app.transaction.TransactionsFetcher
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

class TransactionHistoryPresenter(
    private val transactionsFetcher: TransactionsFetcher
) : BasePresenter<TransactionHistoryView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        loadTransactions()
    }

    fun loadTransactions() {
        addDisposable(transactionsFetcher.loadTransactions()
            .subscribeWith(object : SecureBaseObserver<List<Pair<String, List<TransactionItem>>>>(view!!) {
                override fun onData(data: List<Pair<String, List<TransactionItem>>>) {
                    view?.showTransactions(data.flatMap { it.second })
                }
            }))
    }
}
