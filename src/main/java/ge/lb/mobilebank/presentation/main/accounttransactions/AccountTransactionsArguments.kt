/*
 * Reads back the IBAN and currency that AccountTransactionsFragment.newInstance stores in its
 * arguments.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions

import android.os.Bundle

const val KEY_PRODUCT_IBAN = "KEY_PRODUCT_IBAN"
const val KEY_PRODUCT_CURRENCY = "KEY_PRODUCT_CURRENCY"

class AccountTransactionsArguments {

    fun getArguments(fragment: AccountTransactionsFragment): Bundle = fragment.requireArguments()

    /**
     * The !! makes this throw when the key is missing, so the fragment must be created through
     * newInstance or get the same keys.
     */
    fun getIban(bundle: Bundle): String = bundle.getString(KEY_PRODUCT_IBAN)!!

    fun getCurrency(bundle: Bundle): String = bundle.getString(KEY_PRODUCT_CURRENCY)!!

}
