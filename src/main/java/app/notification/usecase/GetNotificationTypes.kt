/*
 * Fetches the list of notification type models from NotificationApi. The request runs on the io
 * scheduler, and the list is delivered on the Android main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.NotificationTypeModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNotificationTypes(
    private val notificationRepository: NotificationApi
) {
    fun getNotificationTypes(): Single<List<NotificationTypeModel>> =
        notificationRepository.getNotificationTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
