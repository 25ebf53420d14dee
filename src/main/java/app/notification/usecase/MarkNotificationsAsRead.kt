/*
 * Marks notifications as read through NotificationApi in one of two ways: on io with delivery on
 * the main thread, or on a fresh thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MarkNotificationsAsRead(
    private val notificationRepository: NotificationApi
) {
    fun markNotificationsAsRead(request: InboxNotificationsRequest): Completable =
        notificationRepository.markNotificationsAsRead(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * There is no observeOn here, so completion is not moved to the main thread and arrives on
     * whichever thread the upstream signals from. A subscriber that updates views must switch
     * threads itself.
     */
    fun markNotificationsAsReadOnNewThread(request: InboxNotificationsRequest): Completable =
        notificationRepository.markNotificationsAsRead(request)
            .subscribeOn(Schedulers.newThread())
}
