/*
 * Feeds a ViewPager with an account's two tabs, transactions and details, both built from the same
 * IBAN and currency. getItemId gives 4 × hash(iban + currency) + position, so a hash h yields ids
 * 4h and 4h+1. Computed in Long, this cannot overflow, and up to four positions stay distinct for
 * each hash.
 */
package ge.lb.mobilebank.presentation.main.product_tabs.account

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsFragment
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsFragment

// Behavior 1: only the currently visible page is resumed
class AccountTabsAdapter(
        private val context: Context,
        fm: FragmentManager,
        private val iban: String,
        private val currency: String
) : FragmentPagerAdapter(fm, 1) {
    /**
     * Positions other than 0 and 1 throw, matching getCount's 2.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> context.getString(R.string.transactions)
        1 -> context.getString(R.string.details)
        else -> throw IllegalArgumentException("view pager position")
    }


    /**
     * FragmentPagerAdapter calls this only when no fragment is already stored under the item id,
     * so an existing page is reused rather than rebuilt.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AccountTransactionsFragment.newInstance(iban, currency)
        1 -> AccountDetailsFragment.newInstance(iban, currency)
        else -> throw IllegalArgumentException("wrong view pager position")
    }

    override fun getCount(): Int {
        return 2
    }

    // Pages are found again by this id, so each account's tabs need ids of their own.
    override fun getItemId(position: Int): Long = (iban + currency).hashCode() * 4L + position
}
