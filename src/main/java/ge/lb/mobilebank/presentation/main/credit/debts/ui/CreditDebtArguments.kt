/*
 * Reads a fragment's arguments and the IBAN stored in them under KEY_CREDIT_IBAN, which must be
 * present.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui

import android.os.Bundle

class CreditDebtArguments {
    fun getIban(bundle: Bundle): String {
        return bundle.getString(KEY_CREDIT_IBAN)!!
    }

    fun getFragmentArguments(fragment: CreditDebtsFragment): Bundle {
        return fragment.requireArguments()
    }
}
