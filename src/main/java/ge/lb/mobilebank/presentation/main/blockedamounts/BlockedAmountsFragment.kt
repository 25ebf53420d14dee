/*
 * Hosts the blocked-amounts screen, forwarding user actions to BlockedAmountsPresenter and
 * carrying out the BlockedAmountsView calls it makes back. The presenter is attached in
 * onViewCreated, and then initViews wires up the list, pull-to-refresh and a debounced click
 * stream; that stream is disposed in onDestroyView. Row clicks arrive through
 * TransactionActionListener. Plain blocked amounts go straight to the presenter, while other
 * blocked amounts pass through the debounced subject first. Filter results come back through
 * onActivityResult and go to presenter.applyFilter.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsActivity
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterActivity
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import kotlinx.android.synthetic.main.fragment_blocked_amounts.*
import java.util.concurrent.TimeUnit

class BlockedAmountsFragment : BaseFragment2<BlockedAmountsPresenter>(),
    BlockedAmountsView,
    TransactionActionListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Carries taps on other blocked amounts so they can be debounced before they reach the
     * presenter.
     */
    private val clickSubject: PublishSubject<OtherBlockedAmountModel> = PublishSubject.create()
    /**
     * Assigned in initViews; onDestroyView disposes it, so initViews must have run by then.
     */
    private lateinit var clickDisposable: Disposable

    companion object {
        fun create(): BlockedAmountsFragment {
            return BlockedAmountsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Allow Fragment to modify Activity Menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filter, menu)

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                // A tap on the filter menu item is consumed here and handed to the presenter; all
                // other items fall through to the default handling.
                presenter.refreshView()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        clickDisposable.dispose()

        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_blocked_amounts
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK is handled. The data intent is asserted non-null, the
        // identifier is null if absent, and a missing blocked type reads as 0.
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
        ) {
            presenter.applyFilter(
                data!!.getStringExtra("KEY_IDENTIFIER"),
                data.getIntExtra("KEY_BLOCKED_TYPE", 0)
            )
        }
    }

    private fun initViews() {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        swipeRefresh.setOnRefreshListener {
            presenter.loadData()
        }

        // debounce waits for 500 ms without a new tap: taps at 0, 200 and 400 ms emit only the
        // third, at about 900 ms. debounce emits on RxJava's computation scheduler, so
        // showOtherBlockedAmount is called off the main thread.
        clickDisposable = clickSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe { presenter.showOtherBlockedAmount(it) }
    }

    override fun showBlockedAmounts(blockedAmounts: List<BlockedAmountsGroup>) {
        hideEmptyView()
        recycler.visibility = View.VISIBLE
        // The groups are shown in the reverse of the order received, and a new adapter is built on
        // each call.
        recycler.adapter = BlockedAmountsAdapter(blockedAmounts.reversed().toMutableList(), this)
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        // INVISIBLE hides the empty view but keeps its layout space.
        emptyView.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        swipeRefresh.isRefreshing = true
        // The list stays hidden during loading until showBlockedAmounts makes it visible again.
        recycler.visibility = View.GONE
        hideEmptyView()
    }

    override fun hideLoading() {
        swipeRefresh.isRefreshing = false
    }

    override fun onTransactionClick(transaction: TransactionModel) {
    }

    override fun openFilter(type: Int, filterText: String?) {
        BlockedAmountsFilterActivity.start(this, type, filterText)
    }

    override fun onBlockedAmountClick(blockedAmount: BlockedAmountModel) {
        presenter.showBlockedAmount(blockedAmount)
    }

    override fun openDetails(blockedAmount: Parcelable) {
        BlockedAmountDetailsActivity.start(requireActivity(), blockedAmount)
    }

    override fun onOtherBlockedAmountClick(otherBlockedAmount: OtherBlockedAmountModel) {
        clickSubject.onNext(otherBlockedAmount)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        presenter.selectTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
