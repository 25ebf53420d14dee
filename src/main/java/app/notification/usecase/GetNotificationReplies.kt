/*
 * Loads a page of notifications from NotificationApi.getNotificationsByType, passing
 * notificationId first along with skip and take, which default to 0 and 20. The work runs on io,
 * and results arrive on the main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNotificationReplies(
    private val notificationRepository: NotificationApi
) {
    fun getNotificationReplies(
        notificationId: String,
        skip: Int = 0,
        take: Int = 20
    ): Single<List<NotificationModel>> =
        notificationRepository.getNotificationsByType(notificationId, skip, take)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
