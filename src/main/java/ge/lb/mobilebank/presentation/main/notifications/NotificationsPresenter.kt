/*
 * Drives the notifications host: on first attach it opens the inbox list, and on every attach it
 * reloads the unread count. The count goes both to the view's tab badge and to the main screen's
 * badge.
 */
package ge.lb.mobilebank.presentation.main.notifications

import app.feature.base.BasePresenter
import app.notification.usecase.GetNotification
import app.notification.usecase.GetUnreadNotificationCount
import ge.lb.mobilebank.presentation.main.MainView

/**
 * The inbox screen: opens the inbox list and keeps the unread count on its tab and on the main
 * screen's badge.
 */
class NotificationsPresenter internal constructor(
    private val getUnreadNotificationCount: GetUnreadNotificationCount,
    private val getNotification: GetNotification,
    private val mainNavigator: MainView
) : BasePresenter<NotificationsView>() {

    override fun onFirstAttach() {
        view?.showConversations(INBOX)
        loadUnreadCount()
    }

    /**
     * Later attaches only refresh the count and leave the shown list as it is.
     */
    override fun onNextAttach() {
        loadUnreadCount()
    }

    fun onTabSelected(position: Int) {
        view?.showConversations(if (position == 0) INBOX else OUTBOX)
    }

    fun loadUnreadCount() {
        // Load errors are ignored, and both badges keep their last value.
        addDisposable(getUnreadNotificationCount.getUnreadNotificationCount()
            .subscribe({ count ->
                view?.showUnreadCount(count)
                mainNavigator.setBadge(count)
            }, {}))
    }

    companion object {
        /**
         * Must match the type value ConversationsPresenter treats as inbox (0).
         */
        private const val INBOX = 0
        private const val OUTBOX = 1
    }
}
