/*
 * Reads back the deposit id that DepositDetailsFragment.newInstance stores under "DEPOSIT_ID"; a
 * missing key yields 0.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details

import android.os.Bundle

/**
 * Deposit Arguments helper
 *
 */
class DepositArgumentsHelper {
    fun getFragmentArguments(fragment: DepositDetailsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getDepositId(arguments: Bundle): Long {
        return arguments.getLong("DEPOSIT_ID")
    }

}
