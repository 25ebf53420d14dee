/*
 * Reads the investment id back from the fragment's arguments, under the same key that
 * InvestmentDetailsFragment.newInstance stores it.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles

import android.os.Bundle

class InvestmentDetailsArguments {

    fun extractArguments(fragment: InvestmentDetailsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getInvestmentId(bundle: Bundle): Long {
        return bundle.getLong("investment_id")
    }

}
