/*
 * Reads the registration launch parameters from the activity's intent, using the keys
 * RegistrationActivity.launch writes, with defaults when extras or keys are missing.
 */
package ge.lb.mobilebank.presentation.registration

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest

class RegistrationIntentReader {

    fun getExtras(activity: RegistrationActivity): Bundle? = activity.intent.extras

    fun isFromOutside(bundle: Bundle?): Boolean = bundle?.getBoolean("IS_FROM_OUTSIDE") ?: false

    fun getAppClientId(bundle: Bundle?): String = bundle?.getString("APP_CLIENT_ID") ?: "YOUR_APP_CLIENT_ID"

    fun getApplicationLocale(bundle: Bundle?): String? = bundle?.getString("APPLICATION_LOCALE", null)

    fun getFindPersonRequest(bundle: Bundle?): FindPersonRequest? = bundle?.getParcelable("FIND_PERSON_MODEL")

    fun isResetPassword(activity: RegistrationActivity): Boolean {
        val bundle = activity.intent.extras
        // getBoolean gives false for a missing key, so this is null only when the intent has no
        // extras at all. Only then is the data string searched for reset-password.
        var isResetPassword = bundle?.getBoolean("IS_RESET_PASSWORD")
        if (isResetPassword == null)
            isResetPassword = activity.intent?.dataString?.contains("reset-password")
        return isResetPassword ?: false
    }
}
