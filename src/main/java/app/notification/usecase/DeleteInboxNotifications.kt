/*
 * Deletes the inbox notifications described by an InboxNotificationsRequest through
 * NotificationApi. The Completable subscribes on the io scheduler and reports completion or
 * failure on the Android main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteInboxNotifications(
    private val notificationRepository: NotificationApi
) {
    fun deleteInboxNotifications(request: InboxNotificationsRequest): Completable =
        notificationRepository.deleteInboxNotifications(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
