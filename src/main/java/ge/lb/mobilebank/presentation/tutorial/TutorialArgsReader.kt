/*
 * Reads launch extras; getExtras throws if none exist, and getVersion reads
 * TutorialActivity.start's key.
 */
package ge.lb.mobilebank.presentation.tutorial

import android.os.Bundle

class TutorialArgsReader {
    fun getExtras(activity: TutorialActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getVersion(bundle: Bundle): Int {
        return bundle.getInt("version_extra")
    }
}
