/*
 * Hosts the dashboard's tab strip and pager, and fills the tabs from the data its presenter
 * delivers through the DashboardView callbacks. onViewCreated builds the pager and adapter, then
 * attaches the presenter. showDashboard appends one tab per non-empty product group, picks the tab
 * mode and refreshes the adapter. showError reports each load outcome to other components by local
 * broadcast.
 */
package ge.lb.mobilebank.presentation.main.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R

import javax.inject.Inject

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.DashboardModel
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity

class DashboardFragment : BaseFragment2<DashboardPresenter>(), DashboardView, HasAndroidInjector {

    companion object {
        fun create() = DashboardFragment()
    }

    /**
     * Exposed through androidInjector so that fragments hosted in the pager can be injected from
     * this fragment.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    lateinit var adapter: DashboardPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before attach, because showDashboard and showTab use the lateinit adapter that
        // initViews creates.
        initViews()
        presenter.attach(this)
    }

    private fun showTab(type: Int) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        adapter.addTab(type)
    }

    private fun initViews() {
        adapter = DashboardPagerAdapter(requireActivity(), childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.containerViewPager).adapter = adapter
        // Five pages kept on each side means that all five possible tabs stay alive once they are
        // built.
        requireView().findViewById<ViewPager>(R.id.containerViewPager).offscreenPageLimit = 5
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.containerViewPager))
    }

    override fun layoutId() = R.layout.fragment_dashboard

    override fun showError(isError: Boolean) {
        // Sent for success and for failure alike, with the outcome carried in the "error" extra.
        val intent = Intent(MainConstants.getDashboardLoadedAction())
        intent.putExtra("error", isError)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun showDashboard(dashboardModel: DashboardModel) {
        // Starts at 1 for the accounts tab that the adapter always holds. For example, loans plus
        // visible deposits give 3.
        var tabCount = 1
        if (dashboardModel.loans.isNotEmpty()) {
            showTab(1)
            tabCount++
        }
        // Deposits and credits count only when at least one item is not hidden.
        if (dashboardModel.deposits.any { !it.hidden }) {
            showTab(2)
            tabCount++
        }
        if (dashboardModel.credits.any { !it.hidden}) {
            showTab(3)
            tabCount++
        }
        if (dashboardModel.investments.isNotEmpty()) {
            showTab(4)
            tabCount++
        }

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)

        if (tabCount > 3)
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // With exactly three tabs, visible credits and the Georgian language still force
        // scrolling, as in accounts, loans and credits.
        if (tabCount > 2) {
            val hasCredits = dashboardModel.credits.any { !it.hidden }
            if (hasCredits && presenter.getLanguage() == Lang.GEORGIAN.type)
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Needed because addTab only changes the adapter's list, and the pager and tabs would not
        // show the new tabs otherwise.
        adapter.notifyDataSetChanged()
    }

    override fun showGooglePayCards(cards: ArrayList<CardModel>?) {
        context?.let { GPayActivity.start(it, cards, true) }
    }
}
