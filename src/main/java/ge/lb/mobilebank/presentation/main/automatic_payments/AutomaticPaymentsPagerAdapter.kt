package ge.lb.mobilebank.presentation.main.automatic_payments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment

/**
 * Pager with two fixed tabs, direct debits at 0 and standing orders at 1. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
 */
class AutomaticPaymentsPagerAdapter(private val appContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    // This method return the fragment for the every position in the View Pager
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 yields the standing orders page, so raising getCount without
        // changing this repeats that tab.
        return if (position == 0) DirectDebitsFragment.newInstance() else StandingOrdersFragment.create()
    }

    // This method return the titles for the Tabs in the Tab Layout
    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) appContext.getString(R.string.direct_debit) else appContext.getString(
            R.string.standing_order
        )
    }

    // This method return the Number of tabs for the tabs Strip
    override fun getCount(): Int {
        // Must stay in step with the position checks in getItem and getPageTitle.
        return 2
    }
}
