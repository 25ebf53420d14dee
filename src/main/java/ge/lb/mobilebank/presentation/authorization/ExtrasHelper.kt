/*
 * Reads the launch extras of UnauthorizedActivity, including the show_fingerprint flag that its
 * start method writes.
 */
package ge.lb.mobilebank.presentation.authorization

import android.os.Bundle

class ExtrasHelper{

    fun getActivityExtras(activity: UnauthorizedActivity)
            = activity.intent.extras!!

    fun getShowFingerprint(bundle:Bundle) = bundle.getBoolean("show_fingerprint")
}
