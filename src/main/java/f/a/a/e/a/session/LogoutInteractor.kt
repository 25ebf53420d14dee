/*
 * Logs out by clearing stored tokens and then syncing the push token. Both calls are made directly
 * on the caller's thread.
 */
package f.a.a.e.a.session

import app.interactor.push.PushTokenSyncInteractor
import app.repository.AuthApi

class LogoutInteractor(
    private val repository: AuthApi,
    private val setupPushInteractor: PushTokenSyncInteractor
) {

    fun logout() {
        repository.clearTokens()
        setupPushInteractor.syncPushToken()
    }
}
