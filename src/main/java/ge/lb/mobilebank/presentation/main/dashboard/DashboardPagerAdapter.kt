/*
 * Supplies the dashboard pager's pages and titles from an ordered list of tab type codes. The list
 * starts with accounts and grows only through addTab, so the positions of existing tabs never
 * shift. Unknown codes fall back to the accounts page and title.
 */
package ge.lb.mobilebank.presentation.main.dashboard

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.accounts.item.AccountsFragment
import ge.lb.mobilebank.presentation.main.account.CreditsFragment
import ge.lb.mobilebank.presentation.main.deposits.DepositsFragment
import ge.lb.mobilebank.presentation.main.investments.InvestmentsFragment
import ge.lb.mobilebank.presentation.main.loans.LoansFragment

/**
 * With this behavior only the selected page reaches the resumed state, and the other pages stay at
 * most started.
 */
class DashboardPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Tab types in display order: 0 accounts, 1 loans, 2 deposits, 3 credits, 4 investments
    private val tabTypes = arrayListOf(0)

    override fun getCount() = tabTypes.size
    override fun getPageTitle(position: Int) = when(tabTypes[position]) {
        0 -> context.getString(R.string.accounts)
        1 -> context.getString(R.string.loans)
        2 -> context.getString(R.string.deposits)
        3 -> context.getString(R.string.credits)
        4 -> context.getString(R.string.investments)
        else -> context.getString(R.string.accounts)
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment yet for the position, so a
     * new fragment is created for each tab.
     */
    override fun getItem(position: Int): Fragment = when(tabTypes[position]) {
        0 -> AccountsFragment.create()
        1 -> LoansFragment.newInstance()
        2 -> DepositsFragment.newInstance()
        3 -> CreditsFragment.create()
        4 -> InvestmentsFragment.create()
        else -> AccountsFragment.create()
    }

    /**
     * Appends without checking for duplicates, and callers must call notifyDataSetChanged
     * afterwards.
     */
    fun addTab(type: Int) {
        tabTypes.add(type)
    }
}
