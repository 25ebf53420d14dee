package sdk.verification.core

import android.app.Activity

/**
 * Closes the verification screen once the server has ended the session.
 */
object SessionHandler {

    fun onSessionEnded(activity: Activity?) {
        activity?.finish()
    }
}
