/*
 * Shows two swipeable tabs, transactions first and blocked amounts second, each backed by a child
 * fragment. onCreateView inflates the layout, stores the tab and pager views, fills a pager
 * adapter through setupTabs, then links the TabLayout to the pager so each tab takes its label
 * from the adapter's page title.
 */
package ge.lb.mobilebank.presentation.main.pass_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.feature.base.BaseFragment2
import com.google.android.material.tabs.TabLayout
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsFragment
import ge.lb.mobilebank.presentation.main.payment_state.TransactionHistoryFragment

class TransactionsAndBlockedAmountsFragment: BaseFragment2<TransactionsPresenter>(){

    /**
     * Both are assigned in onCreateView before setupTabs runs, and setupTabs reads viewPager.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transactions_and_blockedamounts, container, false)
        tabLayout = view.findViewById(R.id.tlTransactionsAndBlockedAmounts)
        viewPager = view.findViewById(R.id.vpTransactionsAndBlockedAmounts)
        // Must run after viewPager is assigned and before setupWithViewPager, so the TabLayout is
        // built from an adapter that already holds both pages.
        setupTabs()
        tabLayout.setupWithViewPager(viewPager)
        return view
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the visible page reaches
     * the resumed state. fragments and titles are parallel lists: entry i of each describes page
     * i.
     */
    private class TransactionsPagerAdapter(
                                           fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        override fun getItem(position: Int): Fragment = fragments[position]

        fun addFragment(
            fragment: Fragment,
            title: String
        ) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

    private fun setupTabs() {
        // Uses childFragmentManager so the page fragments belong to this fragment rather than to
        // the activity.
        val adapter =
            TransactionsPagerAdapter(
                childFragmentManager)
        adapter.addFragment(
                TransactionHistoryFragment.newInstance(),
                resources.getString(R.string.transactions_tab_title)
            )
        adapter.addFragment(
                BlockedAmountsFragment.create(),
                resources.getString(R.string.blocked_amounts_tab_title)
            )
        viewPager.adapter = adapter
    }

    override fun layoutId(): Int = R.layout.fragment_transactions_and_blockedamounts

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {

        fun newInstance(): TransactionsAndBlockedAmountsFragment =
            TransactionsAndBlockedAmountsFragment()
    }
}
