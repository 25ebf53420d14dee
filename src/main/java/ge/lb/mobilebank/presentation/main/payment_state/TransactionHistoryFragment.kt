/*
 * Shows transactions in a RecyclerView inside the blocked amounts layout, and pull to refresh
 * reloads them through the presenter. showTransactions replaces the whole backing list and redraws
 * it. showLoading and hideLoading toggle the refresh spinner.
 */
package ge.lb.mobilebank.presentation.main.payment_state

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.feed.TransactionItem
import kotlinx.android.synthetic.main.fragment_blocked_amounts.*

/**
 * Transactions tab beside the blocked amounts; it shares their list layout.
 */
class TransactionHistoryFragment : BaseFragment2<TransactionHistoryPresenter>(), TransactionHistoryView {

    companion object {
        fun newInstance() = TransactionHistoryFragment()
    }

    // Backing list read by the adapter below; only showTransactions changes it.
    private val items = mutableListOf<TransactionItem>()

    private val adapter = object : RecyclerView.Adapter<TransactionItem.TransactionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionItem.createViewHolder(parent)
        // Each TransactionItem binds itself, and TransactionItem also builds the holder.
        override fun onBindViewHolder(holder: TransactionItem.TransactionViewHolder, position: Int) = items[position].bind(holder)
        override fun getItemCount(): Int = items.size
    }

    override fun layoutId(): Int = R.layout.fragment_blocked_amounts

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // A swipe reloads the full list rather than adding to it.
        swipeRefresh.setOnRefreshListener { presenter.loadTransactions() }
        presenter.attach(this)
    }

    override fun showLoading() {
        swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefresh.isRefreshing = false
    }

    override fun showTransactions(transactions: List<TransactionItem>) {
        items.clear()
        items.addAll(transactions)
        adapter.notifyDataSetChanged()
        // INVISIBLE keeps the empty view's space in the layout, unlike GONE. The empty view shows
        // only when the new list is empty.
        emptyView.visibility = if (transactions.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
