/*
 * Shows the investments screen as a pull-to-refresh list whose rows come from
 * InvestmentsRVAdapter. The views are set up in onViewCreated and only then is the presenter
 * attached, which pushes data back through showInvestments and the loading methods.
 * Pull-to-refresh and row taps are forwarded to the presenter; the fragment keeps no data of its
 * own beyond what the adapter holds.
 */
package ge.lb.mobilebank.presentation.main.investments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import app.feature.base.BaseFragment2
import app.feature.base.BaseViewHolder as BaseRenderer
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class InvestmentsFragment : BaseFragment2<InvestmentsPresenter>(), InvestmentsView, ProductClickListener {

    companion object {
        fun create(): InvestmentsFragment = InvestmentsFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_investments

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvInvestments).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = InvestmentsRVAdapter(this@InvestmentsFragment)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlInvestments).apply {
            setOnRefreshListener { onRefresh() }
        }
    }

    private fun onRefresh() {
        presenter.onContentRefresh()
    }

    /**
     * The second flag is ignored; only the position reaches the presenter.
     */
    override fun onProductClick(position: Int, todoRemove: Boolean) = presenter.openProduct(position)

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlInvestments).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlInvestments).isRefreshing = false
    }

    override fun showInvestments(investments: List<InvestmentModel>, totalBalance: TotalBalanceItem?) {
        val renderers = mutableListOf<BaseRenderer<*>>()
        // The header goes first, which is why InvestmentRenderer subtracts one from its adapter
        // position; a null totalBalance makes this cast throw.
        renderers.add(totalBalance as BaseRenderer<*>)
        renderers.addAll(investments.map { InvestmentRenderer(it) })

        (requireView().findViewById<RecyclerView>(R.id.rvInvestments).adapter as InvestmentsRVAdapter).updateRenderers(renderers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before attach, because showInvestments casts the adapter that is set up here.
        initViews()
        presenter.attach(this)
    }
}
