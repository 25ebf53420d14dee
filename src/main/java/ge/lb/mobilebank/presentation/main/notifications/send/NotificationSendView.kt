/*
 * Declares what the send presenter reads from and pushes to the screen. Form values and list
 * counts are read as properties, while the functions show data, switch loading and the send
 * button, and close the screen.
 */
package ge.lb.mobilebank.presentation.main.notifications.send

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

interface NotificationSendView : BaseView {

    fun showNotifications(notifications: List<NotificationModel>)

    fun showSubject(subject: String)

    fun addAttachment(attachment: AttachmentViewModel)

    val message : String

    val attachmentCount : Int

    fun showNotificationTypes(list: List<String>)

    fun displayAttachment(attachment: AttachmentViewModel)

    /**
     * A value of 0 makes refreshNotifications return without loading.
     */
    val listSize: Int

    fun showAttachmentLimitReached()

    /**
     * The presenter treats -1 as no type selected.
     */
    val selectedTypePosition: Int

    val subject:String

    fun openAttachmentPicker()

    fun showNewNotifications(notifications: List<NotificationModel>)

    fun showLoading(show: Boolean)

    fun setSendEnabled(enabled: Boolean)

    fun close()
}
