/*
 * Names the two extras shared by the filter screen and its caller. A missing type reads as 0 and a
 * missing identifier as null, while absent extras throw.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter

import android.os.Bundle

const val KEY_IDENTIFIER = "KEY_IDENTIFIER"
const val KEY_BLOCKED_TYPE = "KEY_BLOCKED_TYPE"

class BlockedAmountsFilterArgs {

    fun getIntentExtras(activity: BlockedAmountsFilterActivity) = activity.intent.extras!!

    fun getIdentifier(bundle: Bundle) = bundle.getString(KEY_IDENTIFIER)

    fun getBlockedType(bundle: Bundle) = bundle.getInt(KEY_BLOCKED_TYPE)

}
