/*
 * Supplies the exchange screen's two pages: position 0 is a new rate list fragment titled with
 * R.string.rates, and position 1 is a new history fragment titled with R.string.history. getCount
 * is fixed at 2, and any other position passed to getItem or getPageTitle throws
 * IllegalArgumentException.
 */
package app.exchange.rates

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.exchange.history.ExchangeHistoryFragment
import app.exchange.rates2.ExchangeRatesFragment as ExchangeRateListFragment
import ge.lb.mobilebank.R

class ExchangeRatesPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.rates)
            1 -> context.getString(R.string.history)
            else -> throw IllegalArgumentException("screen not exist for position ")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ExchangeRateListFragment.create()
            1 -> ExchangeHistoryFragment.newInstance()
            else -> throw IllegalArgumentException("screen not exist for position ")
        }
    }

    override fun getCount(): Int = 2

}
