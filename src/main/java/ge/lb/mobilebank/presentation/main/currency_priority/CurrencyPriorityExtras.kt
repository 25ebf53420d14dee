/*
 * Reads the launching intent's extras and the account IBAN from them, throwing
 * NullPointerException when either is absent.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import android.os.Bundle

class CurrencyPriorityExtras {

    fun getIntentExtras(
        activity: CurrencyPriorityActivity
    ): Bundle = activity.intent.extras!!


    fun getAccountIban(
        bundle: Bundle
    ): String = bundle.getString("account_iban")!!

}
