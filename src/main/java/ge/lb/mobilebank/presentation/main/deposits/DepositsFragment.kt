/*
 * Shows the user's deposits in a RecyclerView with pull-to-refresh, acting as the view for
 * DepositsPresenter. The presenter is attached in onViewCreated before setUpViews builds the
 * adapter. The adapter's show-balance toggle reads and writes its flag through the presenter, and
 * row clicks go back to the presenter for navigation. Swiping down asks the presenter for remote
 * deposits, and showLoading and hideLoading drive the refresh spinner.
 */
package ge.lb.mobilebank.presentation.main.deposits

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2

import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener
import ge.lb.mobilebank.presentation.main.deposits.adapter.DepositsAdapter

class DepositsFragment : BaseFragment2<DepositsPresenter>(), DepositsView, ProductClickListener {

    /**
     * Created in setUpViews, so it must not be used before onViewCreated has run.
     */
    lateinit var adapter: DepositsAdapter

    companion object {
        fun newInstance(): DepositsFragment = DepositsFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_deposits
    }

    private fun setUpViews() {
        adapter = DepositsAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rvDeposits).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvDeposits).adapter = adapter
        // The header's show-balance choice is stored through the presenter and read back from it
        // each time the header binds.
        adapter.setShowListener { show ->
            presenter.setShouldShowBalance(show)
        }
        adapter.setShowProvider {
            presenter.shouldShowBalance()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.loadRemoteDeposits()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding every item makes the header read the stored balance flag again.
        adapter.refresh()
    }

    override fun onProductClick(position: Int, show: Boolean) {
        presenter.onProductClicked(position, show)
    }

    override fun showDeposits(deposits: List<DepositModel>) {
        adapter.setDeposits(deposits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        setUpViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

}
