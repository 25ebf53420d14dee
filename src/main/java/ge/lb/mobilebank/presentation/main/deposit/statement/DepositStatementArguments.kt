/*
 * Reads the deposit id from the fragment's arguments, under the key that
 * DepositStatementFragment.newInstance writes.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement

import android.os.Bundle

class DepositStatementArguments {

    fun extractArguments(fragment: DepositStatementFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getDepositId(bundle: Bundle): Long {
        return bundle.getLong("DEPOSIT_ID")
    }
}
