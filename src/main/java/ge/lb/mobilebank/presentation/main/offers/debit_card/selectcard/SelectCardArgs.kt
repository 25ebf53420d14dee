/*
 * Reads the account SelectCardFragment.newInstance stores; yields null when the key is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel

class SelectCardArgs {
    fun getBundle(fragment: SelectCardFragment): Bundle = fragment.requireArguments()

    fun getAccount(bundle: Bundle) = bundle.getParcelable<AccountModel>("card_account_key")
}
