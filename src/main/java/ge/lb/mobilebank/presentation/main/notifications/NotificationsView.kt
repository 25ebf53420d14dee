package ge.lb.mobilebank.presentation.main.notifications

import app.feature.base.BaseView

interface NotificationsView : BaseView {
    /**
     * 0 is the inbox, 1 the outbox, as ConversationsPresenter reads its type.
     */
    fun showConversations(type: Int)
    fun showUnreadCount(count: Int)
}
