/*
 * Loads a page of notifications from NotificationApi.getNotificationsByFolder, passing
 * notificationId first along with skip and take, which default to 0 and 20. The work runs on io,
 * and the list arrives on the main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNotificationAttachments(
    private val notificationRepository: NotificationApi
) {
    fun getNotificationAttachments(
        notificationId: String,
        skip: Int = 0,
        take: Int = 20
    ): Single<List<NotificationModel>> =
        notificationRepository.getNotificationsByFolder(notificationId, skip, take)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
