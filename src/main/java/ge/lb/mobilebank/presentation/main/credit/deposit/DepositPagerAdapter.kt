/*
 * Supplies the tabs of a deposit screen: transactions, details and, when hasPiggyBankTab is true,
 * a third piggy bank tab. getPageTitle and getItem map the same positions, so each title matches
 * its fragment, and any position above 2 throws. The first tab lists account transactions by IBAN
 * and currency when useAccountFragment is set; otherwise it shows the deposit statement by id.
 */
package ge.lb.mobilebank.presentation.main.credit.deposit

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsFragment
import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsFragment
import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementFragment
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsFragment

class DepositPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        private val depositId: Long,
        private val hasPiggyBankTab: Boolean,
        private val iban: String,
        private val currency: String,
        private val useAccountFragment: Boolean
) : FragmentPagerAdapter(fm) {

    /**
     * With hasPiggyBankTab false, the count is 2, so the pager requests only positions 0 and 1 and
     * the piggy bank branches below are not reached.
     */
    override fun getCount() = if (hasPiggyBankTab) 3 else 2

    override fun getPageTitle(position: Int) =
            when (position) {
                0 -> context.getString(R.string.transactions)
                1 -> context.getString(R.string.details)
                2 -> context.getString(R.string.piggy_bank_deposit_details_title)
                else -> throw IllegalArgumentException("view pager position")
            }

    override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> {
                    // With this flag set, the tab is built from iban and currency alone and
                    // depositId is not used.
                    if (useAccountFragment)
                        AccountTransactionsFragment.newInstance(iban, currency)
                    else
                        DepositStatementFragment.newInstance(depositId)
                }
                1 -> DepositDetailsFragment.newInstance(depositId)
                2 -> PiggyBankDepositDetailsFragment.newInstance(depositId)
                else -> throw IllegalArgumentException("view pager position")
            }
}
