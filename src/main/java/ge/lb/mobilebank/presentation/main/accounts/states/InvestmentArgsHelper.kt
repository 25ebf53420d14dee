/*
 * Reads the investment id from a statements fragment's arguments under the key that `newInstance`
 * writes; `requireArguments` throws if no arguments were set.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import android.os.Bundle

class InvestmentArgsHelper {
    fun getArgs(fragment: InvestmentStatementsFragment) = fragment.requireArguments()
    fun getInvestmentId(bundle: Bundle) = bundle.getLong("investment_id")
}
