/*
 * Chooses a push handler from the keys in the message's data payload.
 */
package ge.lb.mobilebank.app.services

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class PushHandlerFactory {

    companion object {
        fun create(context: Context, remoteMessage: RemoteMessage) : PushHandler? {
            // An approval request by type wins when notificationType is also present; an empty
            // payload or neither key yields null, and the service then does nothing.
            return if (remoteMessage.data.isNotEmpty()) {
                if (remoteMessage.data.containsKey("type") &&
                    "onetouch_approval_request" == remoteMessage.data["type"]) {
                    ApprovalRequestHandler(context, remoteMessage)
                } else if (remoteMessage.data.containsKey("notificationType")) {
                    NotificationTypeHandler(context, remoteMessage)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
