/*
 * A WorkManager job that either refreshes the stored tokens or ends an aged session. When a
 * session exists and is younger than 300 seconds, it starts a refresh-token authentication and
 * schedules its own next run. An older session triggers a local security broadcast and is cleared,
 * which stops the chain.
 */
package ge.lb.mobilebank.presentation.refresh_token

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.main.MainConstants

class RefreshTokenWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val userRepository = (applicationContext as App).component().userRepository()

    private fun saveTokens(response: AuthenticationResponse){
        userRepository.storeCredentials(response.accessToken, response.refreshToken, response.expiresIn)
    }

    private fun getSessionAgeSeconds(): Int {
        // Milliseconds since the stored timestamp divided by 1000, so 301500 ms gives 301.
        return ((System.currentTimeMillis() - (applicationContext as App).component().sessionStorage().getTimestamp()) / 1000).toInt()
    }

    override fun doWork(): Result {
        val session = userRepository.getSession()
        if (session != null) {
            val maxDuration = 300
            val sessionAge = getSessionAgeSeconds()
            // At 300 s or more there is no refresh and no new enqueue.
            if (sessionAge >= maxDuration) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(MainConstants.securityReceiverAction))
                userRepository.saveSession(null)

            } else {
                // The refresh is not awaited: doWork returns success before tokens are stored, and
                // errors reach the empty handler.
                userRepository.authenticate(AuthenticationRequest(session.refreshToken))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSuccess { saveTokens(it) }
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ }, { })

                // Re-enqueues on each young-session run, which keeps the refresh repeating.
                AppHelper.enqueueRefreshTokenWork()
            }
        } else {
            userRepository.saveSession(null)
        }

        return Result.success()
    }
}
