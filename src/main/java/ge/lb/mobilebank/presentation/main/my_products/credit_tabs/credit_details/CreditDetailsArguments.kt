/*
 * Reads the fragment's required arguments bundle and takes the credit IBAN string stored under its
 * key.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import android.os.Bundle

class CreditDetailsArguments {
    fun getArguments(fragment: CreditDetailsFragment): Bundle =
        fragment.requireArguments()

    fun getIban(bundle: Bundle): String =
        bundle.getString("KEY_CREDIT_IBAN")!!
}
