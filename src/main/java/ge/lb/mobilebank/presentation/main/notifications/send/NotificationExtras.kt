/*
 * Reads the notification and the notification list that SendNotificationActivity.start puts into
 * the launching intent. Each getter returns null when handed a null bundle.
 */
package ge.lb.mobilebank.presentation.main.notifications.send

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

class NotificationExtras {
    fun getExtras(activity: SendNotificationActivity): Bundle? {
        return activity.intent.extras
    }

    fun getNotificationList(extras: Bundle?): ArrayList<NotificationModel>? {
        if (extras == null) {
            return null
        }
        // Returns null when the bundle has no entry under this key.
        return extras.getParcelableArrayList("notifications_list_param")
    }

    fun getNotification(bundle: Bundle?): NotificationModel? {
        if (bundle == null) {
            return null
        }
        return bundle.getParcelable<NotificationModel>("notification_param")
    }
}
