/*
 * Returns the must-read screen's intent extras and the notification under its launch key, throwing
 * when either is missing.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.notification.NotificationModel

class MustReadExtras {
    fun getExtras(activity: MustReadNotificationActivity): Bundle = activity.intent.extras!!

    fun getNotification(bundle: Bundle): NotificationModel = bundle.getParcelable<NotificationModel>("must_read_notification")!!
}
