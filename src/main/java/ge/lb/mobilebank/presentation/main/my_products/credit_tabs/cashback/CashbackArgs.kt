/*
 * Reads back the IBAN that createIntent stored: the extras must exist, and a missing IBAN gives an
 * empty string.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback

import android.os.Bundle

class CashbackArgs {

    fun provideExtras(activity: CashbackActivity): Bundle =
        activity.intent.extras!!

    fun provideIban(bundle: Bundle): String =
        bundle.getString("cashback_account_iban", "")
}
