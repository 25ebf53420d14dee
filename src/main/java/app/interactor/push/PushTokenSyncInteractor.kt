/*
 * Registers a push token with the backend when user credentials exist but no token is stored
 * locally. syncPushToken reads local state and asks Firebase Messaging for the current token. It
 * passes a successful result to RegisterPushTokenInteractor, which saves the token once the
 * repository call completes. Later calls then find the stored token and do nothing.
 */
package app.interactor.push

import app.data.local.LocalDataProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.schedulers.Schedulers

class PushTokenSyncInteractor(
        private val registerPushTokenInteractor: RegisterPushTokenInteractor,
        private val localDataProvider: LocalDataProvider
) {

    fun syncPushToken() {
        // Both inner branches return, so a stored token ends the call whether or not credentials
        // are present.
        localDataProvider.getPushToken()?.let { _ ->
            localDataProvider.getUserCredentials()?.let {
                return@syncPushToken
            } ?: return@syncPushToken
        } ?: localDataProvider.getUserCredentials()?.let {
            // Session is active, but firebase token not exists: we should try to register firebase token
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onFirebaseTokenResult(task)
                }
            } catch (e: Exception) {}
        } ?: return@syncPushToken
    }

    /**
     * A failed task is ignored, so nothing is stored and the next sync tries again.
     */
    private fun onFirebaseTokenResult(task: Task<String>) {
        if (task.isSuccessful) {
            registerPushTokenInteractor.registerPushToken(task.result)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

}
