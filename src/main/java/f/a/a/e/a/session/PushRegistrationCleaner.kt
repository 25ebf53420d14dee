/*
 * Clears stored user data, then deletes the Firebase Messaging token. When the deletion task
 * succeeds, it requests a fresh token.
 */
package f.a.a.e.a.session

import app.repository.AuthApi
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class PushRegistrationCleaner(private val repository: AuthApi) {

    private fun onPushTaskResult(task: Task<Void>) {
        if (task.isSuccessful()) {
            // The Task returned by getToken is not observed, so the new token value is not read
            // here.
            FirebaseMessaging.getInstance().getToken()
        }
    }

    fun clearPushState() {
        repository.clearUserData()

        // Only exceptions thrown while starting deletion are caught. Either way, the user data
        // cleared above stays cleared.
        try {
            FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener { onPushTaskResult(it) }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
