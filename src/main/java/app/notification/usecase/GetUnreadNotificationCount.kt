/*
 * Reads the unread notification count as an Int from NotificationApi, subscribing on the io
 * scheduler and emitting the count on the Android main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class GetUnreadNotificationCount(
    private val notificationRepository: NotificationApi
) {
    fun getUnreadNotificationCount(): Single<Int> =
        notificationRepository.getUnreadNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
