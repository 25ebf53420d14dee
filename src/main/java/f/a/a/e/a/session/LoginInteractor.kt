/*
 * Performs a login and emits the resulting session. After a successful authenticate call,
 * onAuthenticated schedules token refresh work, clears phone verification, and stores the returned
 * tokens. It also logs the root state and the auth method to Firebase Analytics. It then returns
 * the user-settings download as a Completable. The session is read back from the repository only
 * after that download completes. If either step fails, the Single fails and no session is emitted.
 */
package f.a.a.e.a.session

import android.content.Context
import android.os.Bundle
import app.user.interactor.DownloadUserSettingsInteractor
import app.repository.AuthApi
import app.runtime.RuntimeDataProvider
import com.google.firebase.analytics.FirebaseAnalytics
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.RootDetector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginInteractor(
    private val repository: AuthApi,
    private val downloadUserSettingsInteractor: DownloadUserSettingsInteractor,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val analytics: FirebaseAnalytics,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val context: Context
) {

    /**
     * These steps run synchronously as soon as authenticate emits, before the returned settings
     * download is subscribed. A failed download therefore still leaves the tokens stored.
     */
    private fun onAuthenticated(
        authenticationRequest: AuthenticationRequest,
        response: AuthenticationResponse
    ): Completable {
        AppHelper.enqueueRefreshTokenWork()

        runtimeDataProvider.clearPhoneVerification()
        repository.storeCredentials(response.accessToken, response.refreshToken, response.expiresIn)

        logRootedState(RootDetector.isRooted(context))
        logAuthMethod(authenticationRequest)

        return downloadUserSettingsInteractor.downloadUserSettings()
    }

    /**
     * The !! throws when the repository has no session; because this runs inside toSingle, the
     * throw becomes an error on the returned Single.
     */
    private fun requireSession(): Session =
        repository.getSession()!!

    private fun logAuthMethod(request: AuthenticationRequest) {
        // Gives "easy" when the request method is "easy". Otherwise it gives "saved" if stored
        // credentials have the same username as the request, or "basic" when there are none or the
        // usernames differ. For example, stored username u1 with request username u2 gives
        // "basic".
        val method = if (request.method == "easy") {
            "easy"
        } else {
            val userData = getUserInteractor.getUserCredentials()
            if (userData != null && userData.username == request.username) "saved" else "basic"
        }

        val b = Bundle().apply { putString("method", method) }
        // Logged under the event name "method", with the result under the bundle key "method".
        analytics.logEvent("method", b)
    }

    private fun logRootedState(rooted: Boolean) {
        val b = Bundle().apply { putBoolean("rooted", rooted) }
        // The root-detection result goes out as a boolean under the event name "system".
        analytics.logEvent("system", b)
    }

    fun login(authenticationRequest: AuthenticationRequest): Single<Session> {
        // subscribeOn starts the authenticate call on the IO pool. observeOn delivers the final
        // session or any error from the chain on the main thread.
        return repository.authenticate(authenticationRequest)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { onAuthenticated(authenticationRequest, it) }
            .toSingle { requireSession() }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
