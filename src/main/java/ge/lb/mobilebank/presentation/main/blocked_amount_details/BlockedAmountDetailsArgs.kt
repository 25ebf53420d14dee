/*
 * Names the intent extra for the detail screen and reads it back; both getters throw if the extras
 * or the parcelable are missing.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details

import android.os.Bundle
import android.os.Parcelable

const val BLOCKED_AMOUNT_MODEL = "BLOCKED_AMOUNT_MODEL"

class BlockedAmountDetailsArgs {

    fun getIntentExtras(activity: BlockedAmountDetailsActivity) = activity.intent.extras!!

    fun getBlockedAmount(bundle: Bundle): Parcelable = bundle.getParcelable(BLOCKED_AMOUNT_MODEL)!!

}
