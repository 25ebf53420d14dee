/*
 * Posts approval notifications that lead into RalriVelActivity. showApprovalNotification builds
 * three activity PendingIntents from the same ApprovalRequest: one for tapping the notification,
 * one for a show button and one for an approve button. It then hands them to showNotification.
 * showNotification builds the notification on the given channel and posts it either at once or,
 * when an image Uri is given, after Glide has loaded the bitmap.
 */
package ge.lb.mobilebank.presentation.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.twilio.auth.external.ApprovalRequest
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity

object RalriVelNotifier {

fun showApprovalNotification(
    context: Context,
    title: String?,
    message: String?,
    approvalRequest: ApprovalRequest,
    unauthorized: Boolean = false,
){
    // Android 12 and later require PendingIntents to declare mutability, so FLAG_IMMUTABLE is
    // added only there. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching
    // PendingIntent.
    val notificationPendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    val intent = RalriVelActivity.createApprovalIntent(
        context = context,
        approvalRequest = approvalRequest,
        fromUnauthorized = unauthorized
    )
    // Request codes 0, 1 and 2 keep the three PendingIntents distinct. Android treats
    // PendingIntents with the same request code and equivalent intents as one, so sharing a code
    // would let FLAG_UPDATE_CURRENT overwrite one with another.
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, notificationPendingFlags)

    val displayIntent = RalriVelActivity.createApprovalIntent(
        context = context,
        approvalRequest = approvalRequest,
        fromUnauthorized = unauthorized
    )
    val pendingIntentDisplay = PendingIntent.getActivity(context, 1, displayIntent, notificationPendingFlags)

    val approveIntent = RalriVelActivity.createApprovalIntent(
        context = context,
        approvalRequest = approvalRequest,
        fromUnauthorized = unauthorized,
        approve = true
    )
    val pendingIntentApprove = PendingIntent.getActivity(context, 2, approveIntent, notificationPendingFlags)

    val displayAction = NotificationCompat.Action.Builder(
        null,
        context.getString(R.string.digital_pass_notification_button_show),
        pendingIntentDisplay,
    ).build()

    val approveAction = NotificationCompat.Action.Builder(
        null,
        context.getString(R.string.digital_pass_notification_button_approve),
        pendingIntentApprove,
    ).build()

    // Notification id 1 is fixed, so a newer approval notification replaces one that is still
    // showing.
    showNotification(
        context = context,
        title = title,
        text = message,
        intent = pendingIntent,
        notificationId = 1,
        action1 = displayAction,
        action2 = approveAction
    )

}

fun showNotification(
    context: Context,
    title: String?,
    text: String?,
    intent: PendingIntent?,
    notificationId: Int,
    action1: NotificationCompat.Action? = null,
    action2: NotificationCompat.Action? = null,
    channelId: String? = "digital_pass_channel_id",
    imagePath: Uri? = null,
    autoCancel: Boolean? = true
) {
    val defaultSoundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    // channelId and autoCancel have non-null defaults but are nullable, and passing null for
    // either throws here.
    val notificationBuilder = NotificationCompat.Builder(context, channelId!!)
        .setSmallIcon(if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) R.drawable.ic_notification_icon else R.drawable.ic_logo)
        .setColor(context.resources.getColor(R.color.ic_launcher_background))
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(autoCancel!!)
        .setSound(defaultSoundUri)
        .setContentIntent(intent)
        .addAction(action1)
        .addAction(action2)

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // With an image, the notification is posted from onResourceReady, only after the bitmap has
    // loaded. Without one, it is posted immediately.
    if (imagePath != null) {
        Glide.with(context).asBitmap().load(imagePath).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The big picture shows the bitmap when the notification is expanded,
                // bigLargeIcon(null) hides the large icon in that state, and setLargeIcon shows
                // the bitmap as a thumbnail when collapsed.
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon(null)
                )
                notificationBuilder.setLargeIcon(resource)
                notificationManager.notify(
                    notificationId,
                    notificationBuilder.build()
                )
            }
        })
    } else {
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
}
