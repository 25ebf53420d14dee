/*
 * Declares the messaging operations as RxJava calls: sending and replying, marking read, deleting,
 * paging lists by type, folder, inbox or outbox, and uploading and fetching attachments. Writes
 * return Completable, so only success or failure comes back. Reads return Single or, for
 * attachment bodies, Flowable.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.notification.NotificationTypeModel
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.data.models.network.notification.ReplyRequest
import ge.lb.mobilebank.data.models.network.notification.SendNotificationRequest
import okhttp3.ResponseBody

interface NotificationApi {
    fun sendNotification(sendNotificationRequest: SendNotificationRequest): Completable
    fun replyNotification(replyRequest: ReplyRequest): Completable
    /**
     * Marking read and deleting share the InboxNotificationsRequest type, so the same request
     * shape serves both.
     */
    fun markNotificationsAsRead(notificationsRequest: InboxNotificationsRequest): Completable
    fun deleteInboxNotifications(operationIds: InboxNotificationsRequest): Completable
    fun getLatestNotification(): Single<NotificationModel>
    fun getUnreadNotificationCount(): Single<Int>

    /**
     * The ByType calls take the notification id first and then skip/take.
     */
    fun getNotificationsByType(notificationId: String, skip: Int, take: Int): Single<List<NotificationModel>>
    fun getNotificationsByFolder(notificationId: String, skip: Int, take: Int): Single<List<NotificationModel>>
    /**
     * Here skip/take come first and the filter last. Swapping arguments between these two families
     * still compiles, because the Int parameters match.
     */
    fun getInboxNotifications(skip: Int, take: Int, filter: String?): Single<List<NotificationModel>>
    fun getOutboxNotifications(skip: Int, take: Int, filter: String?): Single<List<NotificationModel>>

    /**
     * The file is passed as a String, and the upload yields an AttachmentModel rather than the
     * AttachmentViewModel it was given.
     */
    fun uploadAttachment(attachment: AttachmentViewModel, file: String): Single<AttachmentModel>
    /**
     * Attachments are fetched by both notificationId and attachmentId.
     */
    fun getAttachment(notificationId: String, attachmentId: String): Flowable<ResponseBody>

    fun getNotificationTypes(): Single<List<NotificationTypeModel>>
}
