/*
 * Shows the user's login history as a paged list with pull-to-refresh and a filter screen. The
 * presenter drives the screen. displayHistory replaces the list and resets paging,
 * showLoginHistory appends a page, and showEmptyState clears the list and shows the empty layout.
 * Scrolling calls presenter.loadMore and a swipe calls reload. The filter menu opens
 * LoginHistoryFilterActivity with request code 99, and the dates and client name it returns go to
 * presenter.applyFilter.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.presentation.custom.EndlessScrollListener
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterActivity

class LoginHistoryActivity : BaseActivity<LoginHistoryPresenter>(), LoginHistoryView {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginHistoryActivity::class.java))
        }
    }

    /**
     * The listener is kept in a field so that displayHistory can reset it whenever the list is
     * replaced from scratch.
     */
    private lateinit var scrollListener: EndlessScrollListener
    /**
     * The adapter's item count doubles as the next page's offset, through getHistoryCount.
     */
    lateinit var adapter: LoginHistoryAdapter

    override fun showLoading() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun openFilter(
        startDate: String?,
        endDate: String?,
        clientName: String?
    ) {
        // The request code 99 must match the one checked in onActivityResult.
        LoginHistoryFilterActivity.start(this, startDate, endDate, clientName, 99)
    }

    override fun hideLoading() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showEmptyState() {
        // This first clears the adapter. displayHistory makes the content visible, so the two
        // visibility lines below must come after it to take effect.
        displayHistory(emptyList())
        findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clContent).visibility = View.INVISIBLE
    }

    /**
     * The presenter uses this as the offset for the next page. For example, with 30 rows shown the
     * next request starts at offset 30.
     */
    override fun getHistoryCount(): Int = adapter.itemCount

    override fun showLoginHistory(list: List<LoginHistoryModel>) {
        adapter.addItems(list)
    }

    override fun displayHistory(list: List<LoginHistoryModel>) {

        findViewById<View>(R.id.layoutEmpty).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.clContent).visibility = View.VISIBLE

        // The scroll listener is reset before the list is replaced, so paging restarts with the
        // new first page.
        scrollListener.reset()
        adapter.replaceItems(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed result from the filter screen is applied. Any other result leaves the
        // current filter in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {

            // data and its extras are required here, and a missing one throws. getString returns
            // null for an absent key, and such nulls are passed on as they are.
            val startDate = data!!.extras!!.getString("LOGIN_HISTORY_FILTER_START_DATE_PARAM")
            val endDate = data.extras!!.getString("LOGIN_HISTORY_FILTER_END_DATE_PARAM")
            val clientName = data.extras!!.getString("LOGIN_HISTORY_FILTER_CLIENT_PARAM")

            presenter.applyFilter(
                startDate, endDate, clientName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_history)
        // The presenter is attached before setupViews creates the adapter and scroll listener that
        // the view callbacks use.
        presenter.attach(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        return true
    }

    /**
     * The filter item asks the presenter, which calls openFilter back with the current filter
     * values.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.filter -> {
            presenter.openFilter()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    private fun setupViews() {
        findViewById<RecyclerView>(R.id.rvLoginHistory).layoutManager = LinearLayoutManager(this)
        adapter = LoginHistoryAdapter()
        findViewById<RecyclerView>(R.id.rvLoginHistory).adapter = adapter
        // Each onLoadMore the listener fires asks the presenter for one more page.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                presenter.loadMore()
            }
        }
        findViewById<RecyclerView>(R.id.rvLoginHistory).addOnScrollListener(scrollListener)

        val swipeRefresher = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Pull-to-refresh reloads the first page with the current filter.
        swipeRefresher.setOnRefreshListener {
            refreshHistory()
        }
    }

    private fun refreshHistory() {
        presenter.reload()
    }
}
