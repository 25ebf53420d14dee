/*
 * Shows the credit accounts as a list headed by a total balance row, with pull-to-refresh and an
 * empty-state view. Once the view is created it sets up the adapter and then attaches the
 * presenter, which pushes accounts into showCredits or toggles the empty view. Refresh gestures
 * and row clicks go back to the presenter.
 */
package ge.lb.mobilebank.presentation.main.account

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener
import kotlinx.android.synthetic.main.fragment_credits.*

class CreditsFragment : BaseFragment2<CreditsPresenter>(), CreditsView, ProductClickListener {

    override fun layoutId(): Int = R.layout.fragment_credits

    private fun initViews() {
        rv_credits_list.layoutManager = LinearLayoutManager(requireActivity())
        rv_credits_list.adapter = CreditsRVAdapter(this)
        swrlyt_credits_refresh_layout.setOnRefreshListener { presenter.onContentRefresh() }
    }

    override fun onProductClick(position: Int, isExternal: Boolean) {
        presenter.openProduct(position)
    }

    override fun showCredits(credits: List<AccountModel>) {
        // Each account becomes a credit row, and the total row is inserted at index 0, so the
        // account at list index i sits at adapter position i + 1.
        val renderers = credits.map<AccountModel, BaseViewHolder<*>> { account -> CreditRenderer(account) }.toMutableList()
        var creditBalance: Double = 0.0
        // Sums the GEL available balance of every account; for example, 100.0 and 250.5 give a
        // total row of 350.5.
        credits.forEach { account -> creditBalance += account.balanceInGel.availableBalance }

        val totalBalance = TotalBalanceItem(creditBalance)
        // The total row reads and writes its show-balance flag through the presenter, so each
        // rebind sees the presenter's current value.
        totalBalance.setShowSetter { value -> presenter.setShowBalance(value) }
        totalBalance.setShowGetter { presenter.shouldShowBalance() }

        renderers.add(0, totalBalance)

        (rv_credits_list.adapter as CreditsRVAdapter).setRenderers(renderers)
    }

    override fun hideLoading() {
        swrlyt_credits_refresh_layout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        (rv_credits_list.adapter as CreditsRVAdapter).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set here before the presenter is attached, since showCredits casts
        // rv_credits_list.adapter and would fail on a null adapter.
        initViews()
        presenter.attach(this)
    }

    override fun setEmptyViewVisible(visible: Boolean) {
        emptyCta.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        swrlyt_credits_refresh_layout.isRefreshing = true
    }

    companion object {
        fun create() = CreditsFragment()
    }
}
