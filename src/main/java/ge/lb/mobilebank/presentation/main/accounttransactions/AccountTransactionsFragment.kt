/*
 * Shows one account's blocked amounts and paged transaction history in a single expandable list,
 * driven by AccountTransactionsPresenter. newInstance puts the IBAN and currency into the
 * arguments, and onViewCreated attaches the presenter before building the list. Presenter
 * callbacks replace or append transaction groups and blocked amounts in the adapter, and toggle
 * the progress bar and empty state. Scrolling near the end asks the presenter for the next page.
 * Item clicks go to the presenter, which calls back here to open a details activity.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.presentation.custom.EndlessScrollListener
import ge.lb.mobilebank.presentation.main.accounts.item.ShowMoreItem
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsActivity
import ge.lb.mobilebank.presentation.main.transactions.adapter.TransactionsExpandableAdapter as TransactionsRVAdapter
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import ge.lb.mobilebank.presentation.main.home.section.BlockedAmountSection
import ge.lb.mobilebank.presentation.main.home.section.TransactionSection
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsActivity

import kotlinx.android.synthetic.main.fragment_account_transactions.*

class AccountTransactionsFragment : BaseFragment2<AccountTransactionsPresenter>(),
    AccountTransactionsView, TransactionActionListener, ShowMoreItem.ShowMoreListener {

    override fun layoutId(): Int = R.layout.fragment_account_transactions

    companion object {
        /**
         * Both values are written under the keys that AccountTransactionsArguments reads, and its
         * getters throw if either is missing.
         */
        fun newInstance(iban: String, currency: String): AccountTransactionsFragment {
            val fragment = AccountTransactionsFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PRODUCT_IBAN, iban)
            bundle.putString(KEY_PRODUCT_CURRENCY, currency)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initViews()
    }

    private fun initViews() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter starts with two empty sections, blocked amounts first and then
            // transaction history. They are filled later through setBlockedAmounts and
            // setTransactions.
            adapter = TransactionsRVAdapter(
                this@AccountTransactionsFragment,
                listOf(
                    BlockedAmountSection(
                        getString(R.string.blocked_amounts),
                        ArrayList()
                    ),
                    TransactionSection(
                        getString(R.string.transactions_history),
                        ArrayList()
                    )
                ),
                false,
                this@AccountTransactionsFragment
            )
            // Every load-more event goes to the presenter, which ignores it while a page is
            // loading or while no transactions are shown.
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            })
        }
    }

    // Each pair is a group key with that group's items, and the call replaces the current groups.
    // An empty list leaves the empty state as it is, so the presenter's following
    // showEmptyTransactions call decides whether it shows.
    override fun showTransactions(transactions: List<Pair<String, List<TransactionItem>>>) {
        with(recyclerView.adapter as TransactionsRVAdapter) {
            setTransactions(transactions)
        }
        if (transactions.isNotEmpty()) emptyState.isVisible = false
    }

    // The presenter uses this count as the skip offset for the next page. For example, 40 shown
    // items means the next request skips 40.
    override fun getTransactionCount(): Int {
        return (recyclerView.adapter as TransactionsRVAdapter).getTransactionCount()
    }

    override fun showBlockedAmounts(blockedAmounts: List<BlockedAmountItem>) {
        with(recyclerView.adapter as TransactionsRVAdapter) {
            setBlockedAmounts(blockedAmounts)
        }
    }

    override fun showEmptyTransactions() {
        with(recyclerView.adapter as TransactionsRVAdapter) {
            // Called after either load returns no content. The empty state appears only if every
            // group is still empty and none is expanded, so data from the other load keeps it
            // hidden.
            if (areGroupsEmpty() && !isAnyGroupExpanded())
                emptyState.isVisible = true
        }
    }

    override fun openTransactionDetails(transaction: TransactionModel) {
        TransactionDetailsActivity.start(
            requireActivity(),
            transaction.id,
            transaction.transactionDate,
            transaction.amount >= 0
        )
    }

    // Show More on the blocked-amount section goes through the presenter to the main navigator's
    // blocked-amounts screen.
    override fun onShowMore() {
        presenter.navigateToBlockedAmounts()
    }

    override fun onShowLess() {

    }

    override fun onTransactionClick(transaction: TransactionModel) {
        presenter.openTransaction(transaction)
    }

    override fun onOtherBlockedAmountClick(otherBlockedAmountModel: OtherBlockedAmountModel) {

    }

    override fun onBlockedAmountClick(blockedAmount: BlockedAmountModel) {
        presenter.openBlockedAmount(blockedAmount)
    }

    override fun openBlockedAmountDetails(blockedAmount: BlockedAmountModel) {
        BlockedAmountDetailsActivity.start(activity as Context, blockedAmount)
    }

    // Adds a later page to the existing groups and does not change the empty state.
    override fun appendTransactions(transactions: List<Pair<String, List<TransactionItem>>>) {
        with(recyclerView.adapter as TransactionsRVAdapter) {
            addTransactions(transactions)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        progressBar.isVisible = isLoading
    }
}
