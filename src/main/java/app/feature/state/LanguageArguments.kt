/*
 * Reads the two boolean flags that LanguageFragment.newInstance writes into its arguments; each
 * flag is false when its key is absent.
 */
package app.feature.state

import android.os.Bundle

class LanguageArguments {

    fun requireArgs(fragment: LanguageFragment): Bundle {
        // requireArguments throws when the fragment was created without arguments.
        return fragment.requireArguments()
    }

    fun isFromForceUpdate(bundle: Bundle): Boolean {
        return bundle.getBoolean(
            "from_force_update_digital_pass",
            false
        )
    }

    fun isRalriVelLanguage(bundle: Bundle): Boolean {
        return bundle.getBoolean(
            "flag_digital_pass_language",
            false
        )
    }
}
