/*
 * Receives Firebase messages and token refreshes: each message is passed to the handler that
 * PushHandlerFactory picks, and a new token is handed to the Twilio client when the device is
 * registered, while the token held by the data manager is cleared.
 */
package ge.lb.mobilebank.app.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.auth.TwilioAuth
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import ge.lb.mobilebank.app.App

class MessagingService : FirebaseMessagingService() {

    private val tag = MessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(tag, "From: " + remoteMessage.from)
        // Messages for which the factory returns null are dropped after logging the sender.
        PushHandlerFactory.create(this, remoteMessage)?.handle()
    }

    override fun onNewToken(token: String) {
        Log.d(tag, "Refreshed token: $token")
        updatePushToken(token)
        clearPushRegistration()
    }

    /**
     * Runs only for a registered device; the assignment happens on an io scheduler thread, and
     * nothing waits for it.
     */
    private fun updatePushToken(token: String) {
        val app = applicationContext as App
        val twilioAuth = app.twilioAuth

        twilioAuth.run {
            if (isDeviceRegistered) {
                Observable.fromCallable {
                    setPushTokenAsync(this, token)
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }

    private fun setPushTokenAsync(twilioAuth: TwilioAuth, refreshedToken: String) {
        twilioAuth.pushToken = refreshedToken
    }

    private fun clearPushRegistration() {
        val app = applicationContext as App
        // Stores null as the push token whether or not the Twilio update ran.
        app.component().dataManager().setPushToken(null)
    }
}
