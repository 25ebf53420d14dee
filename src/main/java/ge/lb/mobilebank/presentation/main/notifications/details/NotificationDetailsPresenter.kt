/*
 * Loads one conversation thread on first attach: outbox messages come from the attachments use
 * case, all others from the replies use case. The thread is kept in notifications for the
 * activity's reply action, and reply is shown only when it is allowed. An inbox conversation is
 * also marked as read, alongside the load.
 */
package ge.lb.mobilebank.presentation.main.notifications.details

import app.feature.base.BasePresenter
import app.notification.usecase.DeleteInboxNotifications
import app.notification.usecase.GetNotificationAttachments
import app.notification.usecase.GetNotificationReplies
import app.notification.usecase.MarkNotificationsAsRead
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Loads the conversation's thread (an inbox thread, or a sent message's thread from the outbox); an
 * inbox conversation is marked as read and can be replied to.
 */
class NotificationDetailsPresenter(
    private val notificationId: String,
    private val isFromOutBox: Boolean,
    isFromSearch: Boolean,
    private val getNotificationAttachments: GetNotificationAttachments,
    private val getNotificationReplies: GetNotificationReplies,
    deleteInboxNotifications: DeleteInboxNotifications,
    private val markNotificationsAsRead: MarkNotificationsAsRead
) : BasePresenter<NotificationDetailsView>() {

    /**
     * Empty until the thread loads; only this presenter replaces it.
     */
    var notifications: List<NotificationModel> = emptyList()
        private set

    override fun onFirstAttach() {
        // Hidden until the thread arrives, so reply cannot be tapped while the list is empty.
        view?.setReplyVisible(false)
        val thread = if (isFromOutBox) getNotificationAttachments.getNotificationAttachments(notificationId)
        else getNotificationReplies.getNotificationReplies(notificationId)
        addDisposable(thread
            .subscribeWith(object : SecureBaseObserver<List<NotificationModel>>(view!!, true) {
                override fun onData(response: List<NotificationModel>) {
                    notifications = response
                    view?.showNotifications(response)
                    // Reply needs an inbox thread with at least one message whose first message
                    // does not have isNoReplay set to true; a null value allows reply.
                    view?.setReplyVisible(!isFromOutBox && response.isNotEmpty() && response.first().isNoReplay != true)
                }
            }))
        if (!isFromOutBox) {
            addDisposable(markNotificationsAsRead.markNotificationsAsRead(InboxNotificationsRequest(listOf(notificationId)))
                .subscribeWith(object : ResponseObserver(view!!) {
                    // Success needs no action here, and errors are left to ResponseObserver's
                    // handling.
                    override fun onSuccessResponse() {}
                }))
        }
    }
}
