package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account

import android.os.Bundle

/**
 * Reads SelectMethodAccountActivity's extras; start(activity, requestCode, accountIds) must write
 * this key.
 */
class SelectMethodAccountExtrasReader {

    fun getExtrasBundle(activity: SelectMethodAccountActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getAccountIds(bundle: Bundle): ArrayList<Int>? = bundle.getIntegerArrayList("account_ids")
}
