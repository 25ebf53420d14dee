/*
 * Hosts the paginated list of payment tasks: it builds the toolbar, list and pull-to-refresh, and
 * forwards user actions to the presenter, which answers through the view methods below. Scrolling
 * near the end asks for the next page, a pull reloads from the start, and tapping a task opens its
 * details by id. The refresh flag passed to start decides whether back goes to the main screen
 * instead of taking the default action.
 */
package ge.lb.mobilebank.presentation.main.payment_orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.presentation.custom.EndlessScrollListener
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.feed.CurrentTaskItem
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsActivity
import kotlinx.android.synthetic.main.activity_payment_orders.*

class PaymentOrdersActivity : BaseActivity<PaymentOrdersPresenter>(), PaymentOrdersView {

    // Created in setupRecyclerView; the view methods that use it assume onCreate has got that far.
    lateinit var adapter: TasksAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_orders)
        presenter.attach(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView
                .setLayoutManager(LinearLayoutManager(this))
        adapter =
                TasksAdapter { openTaskDetails(it) }
        recyclerView
                .adapter = adapter
        recyclerView
                .addOnScrollListener(object : EndlessScrollListener() {
                    override fun onLoadMore() {
                        presenter.loadMore()
                    }
                })
        swipeRefreshLayout
                .setOnRefreshListener { presenter.refreshTasks() }
        // Shows the pull-to-refresh spinner for the first load; hideLoading clears it when the
        // presenter's initial or refresh request completes.
        swipeRefreshLayout
                .isRefreshing = true
    }

    private fun openTaskDetails(currentTask: CurrentTaskModel) {
        // Only the id is passed, so the details screen loads the task again by that id rather than
        // reusing this model.
        PaymentOrderDetailsActivity.start(this, currentTask.id)
    }

    override fun showTasks(tasks: List<Pair<String, List<CurrentTaskItem>>>) {
        adapter.setTasks(tasks)
    }

    // Counts task rows only, not date headers; the presenter uses this as the offset of the next
    // page.
    override fun getTaskCount(): Int {
        return adapter.getTaskCount()
    }

    override fun hideLoading() {
        swipeRefreshLayout
                .isRefreshing = false
    }

    override fun addTasks(tasks: List<Pair<String, List<CurrentTaskItem>>>) {
        adapter.appendTasks(tasks)
    }

    override fun showLoading() {
        swipeRefreshLayout
                .isRefreshing = true
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        if (visible) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar
                .setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun onBackPressed() {
        // When the screen was opened with the refresh flag, back starts the main screen instead of
        // taking the default back action.
        if (presenter.shouldRefreshDashboard()) {
            MainActivity.start(this)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Stores refreshDashboard under REFRESH_DASHBOARD, which PaymentOrdersExtras reads back
         * with a false default.
         */
        fun start(context: Context, refreshDashboard: Boolean = false) {
            val intent = Intent(context, PaymentOrdersActivity::class.java)
            intent.putExtra(REFRESH_DASHBOARD, refreshDashboard)
            context.startActivity(intent)
        }

        const val REFRESH_DASHBOARD = "refresh_dashboard"
    }
}
