/*
 * Reads the filter screen's launch extras, the client id and the start and end dates, under the
 * keys that Launcher.start writes.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter

import android.os.Bundle

class FilterArgs {

    /**
     * The !! throws when the intent carries no extras.
     */
    fun extractExtras(activity: LoginHistoryFilterActivity): Bundle =
        activity.intent.extras!!

    fun readClientParam(bundle: Bundle): String? =
        bundle.getString("LOGIN_HISTORY_FILTER_CLIENT_PARAM")

    fun readEndDateParam(bundle: Bundle): String? =
        bundle.getString("LOGIN_HISTORY_FILTER_END_DATE_PARAM")

    fun readStartDateParam(bundle: Bundle): String? =
        bundle.getString("LOGIN_HISTORY_FILTER_START_DATE_PARAM")
}
