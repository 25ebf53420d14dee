/*
 * Reads the account currency and IBAN out of a fragment's argument bundle, throwing if either key
 * is missing.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.os.Bundle

class AccountArgs {
   fun getAccountCurrency(bundle: Bundle) = bundle.getString("KEY_ACCOUNT_CURRENCY")!!
   fun getAccountIban(bundle: Bundle) = bundle.getString("KEY_ACCOUNT_IBAN")!!
   fun getFragmentArguments(fragment: AccountDetailsFragment) = fragment.requireArguments()
}
