/*
 * Reads the extras that SelectCardActivity's launchers put into its intent: the account, the
 * modification key (0 when absent) and the GPay flag (true when absent).
 */
package ge.lb.mobilebank.presentation.main.card_management

import ge.lb.mobilebank.data.models.business.account.AccountModel

class ActivityArgs {

    fun getAccount(activity: SelectCardActivity): AccountModel? = activity.intent.getParcelableExtra<AccountModel>("card_account_key")

    fun getAccountModificationKey(activity: SelectCardActivity): Int = activity.intent.getIntExtra("card_Account_modification_key", 0)

    fun isGpayButtonShown(activity: SelectCardActivity): Boolean = activity.intent.getBooleanExtra("CARD_SHOW_GPAY_BUTTON", true)


}
