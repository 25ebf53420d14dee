/*
 * Builds and shows a system notification for a push that carries a notificationType: the type
 * decides which link a tap opens, the title and body come from the push, and close and show-more
 * actions are attached. The tap and the show-more action share one PendingIntent, which is null
 * for any unknown type.
 */
package ge.lb.mobilebank.app.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier

class NotificationTypeHandler(
    private val context: Context,
    private val remoteMessage: RemoteMessage
) : PushHandler {
    override fun handle() {
        // From API 31 on, each PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT updates an existing matching PendingIntent.
        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            }
            else -> {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }

        val pendingIntent = when (remoteMessage.data["notificationType"]) {
            "external_url" -> {
                val link = remoteMessage.data["additionalInfo"]
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // Request code 0 is used for every type, so a later push with an equal intent
                // updates the earlier PendingIntent rather than adding one.
                PendingIntent.getActivity(context, 0, intent, flags)
            }
            "internal_url" -> {
                val link = remoteMessage.data["additionalInfo"]
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://$link"))
                PendingIntent.getActivity(context, 0, intent, flags)
            }
            "notification_details" -> {
                // The resource string forms the host part of the deep link, and the id travels as
                // the notification_id query parameter.
                val delimiter = context.getString(R.string.manifest_local_notification_details)
                val id = remoteMessage.data["additionalInfo"]
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("exampleapp://$delimiter?notification_id=$id")
                )
                PendingIntent.getActivity(context, 0, intent, flags)
            }
            else -> {
                null
            }
        }

        val closeAction = NotificationCompat.Action.Builder(
            null,
            context.getString(R.string.close),
            null
        ).build()

        val showMoreAction = NotificationCompat.Action.Builder(
            null,
            context.getString(R.string.show_more),
            pendingIntent
        ).build()

        RalriVelNotifier.showNotification(
            context = context,
            title = remoteMessage.notification?.getTitle(),
            text = remoteMessage.notification?.getBody(),
            intent = pendingIntent,
            notificationId = remoteMessage.notification?.getBody().hashCode(),
            action1 = closeAction,
            action2 = showMoreAction,
            channelId = "push_notification_channel",
            autoCancel = true
        )
    }
}
