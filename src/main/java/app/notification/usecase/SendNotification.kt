/*
 * Sends a new notification, built as a SendNotificationRequest, through NotificationApi. The work
 * is subscribed on the io scheduler, and completion or failure is observed on the Android main
 * thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.network.notification.SendNotificationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendNotification(
    private val notificationRepository: NotificationApi
) {
    fun sendNotification(request: SendNotificationRequest): Completable =
        notificationRepository.sendNotification(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
