/*
 * Shows the user's loans in a pull-to-refresh list and passes user actions to LoansPresenter. The
 * fragment is the LoansView the presenter pushes loan lists into, and the ProductClickListener the
 * adapter reports row taps to. A pull-to-refresh gesture asks the presenter for remote loans. The
 * balance-visibility flag lives in the presenter and is handed to the adapter as a getter and a
 * setter lambda. Views and the adapter must exist before the presenter is attached, since
 * attaching can already deliver loans.
 */
package ge.lb.mobilebank.presentation.main.loans

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener
import ge.lb.mobilebank.presentation.main.loans.adapter.LoansAdapter

class LoansFragment : BaseFragment2<LoansPresenter>(), LoansView, ProductClickListener {

    /**
     * Created in setupViews from onViewCreated, so showLoans and onResume must not run before
     * that, or the lateinit access throws.
     */
    lateinit var adapter: LoansAdapter

    companion object {
        fun newInstance(): LoansFragment {
            return LoansFragment()
        }
    }

    private fun setupViews() {
        // Swipe to refresh will load the loans from remote
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            onSwipeRefresh()
        }

        // Show the loans
        adapter = LoansAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rvLoans).layoutManager =
                LinearLayoutManager(activity!!)
        // The adapter calls this getter each time it binds the total row, so the shown state
        // always comes from the presenter's stored flag.
        adapter.setShowGetter { presenter.shouldShowBalance() }
        // The setter is handed to the total row's toggle, which stores a changed choice through
        // the presenter.
        adapter.setShowSetter { b -> presenter.setShouldShowBalance(b) }

        requireView().findViewById<RecyclerView>(R.id.rvLoans).adapter = adapter
    }

    private fun onSwipeRefresh() {
        // The presenter only saves the remote result through the loan store and does not call
        // showLoans directly.
        presenter.loadRemoteLoans()
    }

    /**
     * @param position the position of the product clicked
     * @param inOverdue the [LoanModel.inOverdue]
     */
    override fun onProductClick(position: Int, inOverdue: Boolean) {
        presenter.onLoanClicked(position, inOverdue)
    }

    override fun showLoans(loans: List<LoanModel>) {
        adapter.setLoans(loans)
    }

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on resume makes the total row read the balance flag again, which may have
        // changed while the screen was hidden.
        adapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        // The layout must contain swipeRefreshLayout and rvLoans, since every lookup in this class
        // uses those ids and calls them without a null check.
        return R.layout.fragment_loans
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call creates the adapter that showLoans writes into, so it has to come before
        // attach.
        setupViews()

        // Attach last, after the views are set up
        presenter.attach(this)
    }
}
