/*
 * Supplies the fragment's argument bundle and reads back the credit IBAN stored under
 * KEY_CREDIT_IBAN, throwing if that key is absent.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp

import android.os.Bundle

internal const val KEY_CREDIT_IBAN = "KEY_CREDIT_IBAN"

class CreditDebtsArguments {

    fun fragmentArguments(fragment: CreditDebtsFragment) = fragment.requireArguments()

    fun readIban(bundle: Bundle): String = bundle.getString(KEY_CREDIT_IBAN)!!
}
