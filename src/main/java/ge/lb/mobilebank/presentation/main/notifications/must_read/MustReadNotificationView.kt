/*
 * Screen contract for the presenter: render the notification, then close once it is marked read.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.notification.NotificationModel

interface MustReadNotificationView : BaseView {
    fun showNotification(notification: NotificationModel)
    fun close()
}
