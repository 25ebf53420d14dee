/*
 * Holds one notification, hands it to the view on first attach, and marks it read through the
 * interactor in one of two modes.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read

import app.notification.usecase.MarkNotificationsAsRead
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class MustReadNotificationPresenter(
        private val interactor: MarkNotificationsAsRead,
        private val notification: NotificationModel
) : BasePresenter<MustReadNotificationView>() {
    override fun onFirstAttach() {
        view?.showNotification(notification)
    }

    /**
     * With true, the request goes through the interactor's new-thread call with empty handlers, so
     * errors are ignored and the view stays open; with false, the view closes only on success and
     * the subscription is disposed with the presenter.
     */
    fun markAsRead(shouldFinishAfterSaving: Boolean = false) {
        val request = InboxNotificationsRequest(listOf(notification.id))
        if (shouldFinishAfterSaving) {
            interactor.markNotificationsAsReadOnNewThread(request).subscribe({ }, { })
        } else {
            // view!! requires an attached view, and calling this while detached throws.
            val observable = interactor.markNotificationsAsRead(request).subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.close()
                }
            })
            addDisposable(observable)
        }
    }
}
