/*
 * Contract through which the details presenter pushes the loaded thread and toggles the reply
 * button.
 */
package ge.lb.mobilebank.presentation.main.notifications.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

interface NotificationDetailsView : BaseView {
    fun showNotifications(notifications: List<NotificationModel>)
    fun setReplyVisible(visible: Boolean)
}
