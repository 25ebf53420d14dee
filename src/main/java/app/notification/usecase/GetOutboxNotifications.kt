/*
 * Loads a page of outbox notifications from NotificationApi on the io scheduler and delivers it on
 * the main thread. skip and take default to 0 and 20, and filterText, null by default, is passed
 * on unchanged.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class GetOutboxNotifications(
    private val notificationRepository: NotificationApi
) {
    fun getOutboxNotifications(
        skip: Int = 0,
        take: Int = 20,
        filterText: String? = null
    ): Single<List<NotificationModel>> =
        notificationRepository.getOutboxNotifications(skip, take, filterText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
