/*
 * Implements NotificationApi for the in-app message inbox and outbox by forwarding to the two
 * remote providers. Reads, such as lists, threads, counts, types and attachments, go through
 * remoteDataProviderGet. Writes, such as upload, delete, mark as read, reply and send, go through
 * remoteDataProvider. No state is kept and results pass through unchanged; list methods page with
 * the skip and take values the caller supplies.
 */
package app.data.repository

import app.repository.NotificationApi
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.notification.NotificationTypeModel
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.Base64AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.data.models.network.notification.ReplyRequest
import ge.lb.mobilebank.data.models.network.notification.SendNotificationRequest
import okhttp3.ResponseBody

class NotificationRepositoryImpl(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : NotificationApi {
    override fun uploadAttachment(
        attachmentViewModel: AttachmentViewModel,
        base64EncodedFileContent: String
    ): Single<AttachmentModel> {
        // Only the view model's name is sent, paired with content the caller has already Base64
        // encoded; no encoding happens here.
        return remoteDataProvider.uploadBase64EncodedAttachment(
            Base64AttachmentModel(
                attachmentViewModel.name,
                base64EncodedFileContent
            )
        )
    }

    /**
     * Despite the name, this loads the inbox thread for the given id, paged by skip and take.
     */
    override fun getNotificationsByType(
        notificationId: String,
        skip: Int,
        take: Int
    ): Single<List<NotificationModel>> {
        return remoteDataProviderGet.getInboxNotificationThread(notificationId, skip, take)
    }

    /**
     * Despite the name, this loads the outbox thread for the given id, paged by skip and take.
     */
    override fun getNotificationsByFolder(
        notificationId: String,
        skip: Int,
        take: Int
    ): Single<List<NotificationModel>> {
        return remoteDataProviderGet.getOutboxNotificationThread(notificationId, skip, take)
    }

    /**
     * The count comes from the unread message endpoint as a single Int.
     */
    override fun getUnreadNotificationCount(): Single<Int> {
        return remoteDataProviderGet.getUnreadMessageCount()
    }

    /**
     * Takes the same InboxNotificationsRequest as markNotificationsAsRead; only the endpoint
     * differs.
     */
    override fun deleteInboxNotifications(request: InboxNotificationsRequest): Completable {
        return remoteDataProvider.deleteInboxNotifications(request)
    }

    /**
     * Maps to the must-read notification endpoint and returns a single NotificationModel.
     */
    override fun getLatestNotification(): Single<NotificationModel> {
        return remoteDataProviderGet.getMustReadNotification()
    }

    /**
     * The attachment is addressed by both the notification id and its own id. The Flowable yields
     * a raw OkHttp body that the subscriber must close.
     */
    override fun getAttachment(notificationId: String, id: String): Flowable<ResponseBody> {
        return remoteDataProviderGet.getAttachment(notificationId, id)
    }

    override fun getInboxNotifications(
        skip: Int,
        take: Int,
        filter: String?
    ): Single<List<NotificationModel>> {
        // Arguments are skip then take, and a null filter is passed on as is rather than replaced.
        return remoteDataProviderGet.getInboxNotifications(skip, take, filter)
    }

    override fun getNotificationTypes(): Single<List<NotificationTypeModel>> {
        return remoteDataProviderGet.getNotificationTypes()
    }

    override fun getOutboxNotifications(
        skip: Int,
        take: Int,
        filter: String?
    ): Single<List<NotificationModel>> {
        return remoteDataProviderGet.getOutboxNotifications(skip, take, filter)
    }

    override fun markNotificationsAsRead(request: InboxNotificationsRequest): Completable {
        return remoteDataProvider.markNotificationsAsRead(request)
    }

    /**
     * Reply and send use separate endpoints with their own request types, and both only complete.
     */
    override fun replyNotification(request: ReplyRequest): Completable {
        return remoteDataProvider.replyNotification(request)
    }

    override fun sendNotification(request: SendNotificationRequest): Completable {
        return remoteDataProvider.sendNotification(request)
    }
}
