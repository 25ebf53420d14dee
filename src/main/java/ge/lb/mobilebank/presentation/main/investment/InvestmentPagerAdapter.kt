/*
 * Serves two tabs for one investment, statements first and details second, each a fragment built
 * for the same investment id. Titles and fragments are chosen by the same position, and any
 * position other than 0 or 1 throws. For investment 5, getItemId gives the tabs ids 23 and 24, and
 * investment 6 gives 27 and 28.
 */
package ge.lb.mobilebank.presentation.main.investment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.accounts.bundles.InvestmentDetailsFragment
import ge.lb.mobilebank.presentation.main.accounts.states.InvestmentStatementsFragment

class InvestmentPagerAdapter(
    private val context: Context, fm: FragmentManager,
    private val investmentId: Long
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.statement)
            1 -> context.getString(R.string.details)
            else -> throw IllegalArgumentException("view pager position")
        }

    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> InvestmentStatementsFragment.newInstance(investmentId)
            1 -> InvestmentDetailsFragment.newInstance(investmentId)
            else -> throw IllegalArgumentException("view pager position")
        }

    }

    override fun getCount(): Int {
        return 2
    }

    // Pages are found again by this id, so each investment's tabs need ids of their own.
    override fun getItemId(position: Int): Long = investmentId * 4 + 3 + position
}
