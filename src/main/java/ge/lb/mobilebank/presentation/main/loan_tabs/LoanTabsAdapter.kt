/*
 * Drives a loan's pager tabs from a four-slot list. Each non-null slot is a page, in slot order,
 * and its value picks both the title and the fragment. The adapter starts with only the loading
 * page. `updateTabs` uses the loan's overdue flag and payment dates to decide which of schedule,
 * details and debts appear. `notifyDataSetChanged` together with `POSITION_NONE` then makes the
 * pager rebuild its pages.
 */
package ge.lb.mobilebank.presentation.main.loan_tabs

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.isToday
import ge.lb.mobilebank.presentation.helper.isTodayMillis
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsFragment
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanOverdueFragment
import ge.lb.mobilebank.presentation.main.loan.presenter.LoanScheduleFragment

import java.util.Calendar
import java.util.Date

class LoanTabsAdapter(private val context: Context, fm: FragmentManager, private val loan: LoanModel) : FragmentPagerAdapter(fm) {

    // Tab id per slot; a null slot is not shown
    private val tabs = arrayListOf<Int?>(null, null, null, 3)
    /**
     * Positions index only the non-null slots. For example, with slots (0, 1, null, null) there
     * are two pages, and position 1 maps to 1, the details tab.
     */
    override fun getCount(): Int = tabs.count { it != null }

    override fun getPageTitle(position: Int): CharSequence {
        return when (tabs.filterNotNull()[position]) {
            0 -> context.getString(R.string.schedule)
            1 -> context.getString(R.string.details)
            2 -> context.getString(R.string.debts)
            3 -> ""
            else -> throw IllegalArgumentException("view pager position")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (tabs.filterNotNull()[position]) {
            0 -> LoanScheduleFragment.newInstance(loan)
            1 -> LoanDetailsFragment.newInstance(loan)
            2 -> LoanOverdueFragment.newInstance(loan)
            3 -> LoadingFragment.newInstance()
            else -> throw IllegalArgumentException("view pager position")
        }
    }

    fun updateTabs() {
        val recordsUpToToday =
            loan.loanPaymentSchedule?.paymentScheduleRecords?.filter {
                // Keeps the records whose repaymentDate, in seconds, is at or after the current
                // second.
                it.repaymentDate >= Date().time.div(1000)
            }

        // The loading slot is cleared, and schedule and details are shown. Debts is only ever set
        // here, never cleared, so once added it stays for later calls.
        tabs[0] = 0
        tabs[1] = 1
        tabs[3] = null

        if (loan.inOverdue)
            tabs[2] = 2

        // A single remaining record due today hides the schedule and shows debts. With more
        // remaining records, debts appears when the first record in list order is due today. A
        // single record due on another day changes nothing.
        if (recordsUpToToday?.size == 1 && isTodayMillis(recordsUpToToday[0].repaymentDate * 1000)) {
            tabs[0] = null
            tabs[2] = 2
        } else if (recordsUpToToday?.size ?: 0 >= 1) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = recordsUpToToday!![0].repaymentDate.times(1000)
            if (cal.isToday()) {
                tabs[2] = 2
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes the pager recreate all pages after
        // `notifyDataSetChanged`, so slot changes take effect.
        return PagerAdapter.POSITION_NONE
    }

    // Pages are found again by this id: the slot, so a recreated page is the slot's fragment, not the old one.
    override fun getItemId(position: Int): Long = tabs.filterNotNull()[position].toLong()
}
