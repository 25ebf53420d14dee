/*
 * Sends a reply to a notification by passing a ReplyRequest to NotificationApi. The Completable
 * subscribes on the io scheduler and reports completion or error on the Android main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.network.notification.ReplyRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReplyNotification(
    private val notificationRepository: NotificationApi
) {
    fun replyNotification(request: ReplyRequest): Completable =
        notificationRepository.replyNotification(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
