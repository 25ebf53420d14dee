/*
 * Fetches the latest notification from NotificationApi as a single model, subscribing on the io
 * scheduler and emitting it on the Android main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class GetNotification(
    private val notificationRepository: NotificationApi
) {
    fun getNotification(): Single<NotificationModel> =
        notificationRepository.getLatestNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
