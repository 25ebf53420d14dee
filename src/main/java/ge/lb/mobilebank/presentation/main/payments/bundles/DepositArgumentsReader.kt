/*
 * Reads the deposit id that PiggyBankDepositDetailsFragment.newInstance stored under DEPOSIT_ID
 * from the fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles

import android.os.Bundle

class DepositArgumentsReader {

    fun extractArguments(fragment: PiggyBankDepositDetailsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getDepositId(bundle: Bundle): Long {
        return bundle.getLong("DEPOSIT_ID")
    }
}
