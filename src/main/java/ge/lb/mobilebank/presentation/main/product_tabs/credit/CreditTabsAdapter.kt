/*
 * Feeds a ViewPager with a credit card's three tabs: transactions, details and debts. The debts
 * tab is built by one of two CreditDebtsFragment classes, chosen by debtsEnabled. Item ids are 4 ×
 * hash(iban + "credit") + position, so currency does not affect them.
 */
package ge.lb.mobilebank.presentation.main.product_tabs.credit

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsFragment
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsFragment

// Behavior 1: only the currently visible page is resumed
class CreditTabsAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val iban: String,
    private val currency: String,
    private val debtsEnabled: Boolean,
) : FragmentPagerAdapter(fm, 1) {
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> context.getString(R.string.transactions)
        1 -> context.getString(R.string.details)
        2 -> context.getString(R.string.debts)
        else -> throw IllegalArgumentException("view pager position")
    }


    /**
     * Because debtsEnabled does not enter the item id, the choice between the two debts fragments
     * is made only when a fragment for that id has to be created.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AccountTransactionsFragment.newInstance(iban, currency)
        1 -> CreditDetailsFragment.newInstance(iban)
        // When true, uses the ui package's fragment; otherwise uses the mvp fragment that reads
        // its IBAN through CreditDebtsArguments.
        2 -> if (debtsEnabled) ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment.newInstance(
            iban
        )
        else ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment.newInstance(iban)
        else -> throw IllegalArgumentException("wrong view pager position")
    }

    /**
     * Must match the three positions handled by getPageTitle and getItem, which throw for any
     * other.
     */
    override fun getCount(): Int {
        return 3
    }

    // Pages are found again by this id, so each card's tabs need ids of their own.
    override fun getItemId(position: Int): Long = (iban + "credit").hashCode() * 4L + position
}
