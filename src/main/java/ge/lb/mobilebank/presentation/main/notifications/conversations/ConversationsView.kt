package ge.lb.mobilebank.presentation.main.notifications.conversations

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

interface ConversationsView : BaseView {
    fun setSelectionMode(selectionMode: Boolean)
    fun setInboxMode(isInboxMode: Boolean)
    fun showConversations(conversations: List<NotificationModel>)
    fun showNewConversations(conversations: List<NotificationModel>)
    fun setInputEnabled(enabled: Boolean)
    fun showDeleteSuccess()
    /**
     * The number of rows loaded so far, which is where the next page starts.
     */
    fun getConversationId(): Int
    fun getSelectedIds(): List<String>
    /**
     * Asks the user to confirm deleting the selected rows.
     */
    fun showNewConversationScreen()
    fun showSearch()
    fun showError()
    fun openConversation(conversationId: String, isFromOutBox: Boolean, isFromSearch: Boolean?)
    /**
     * The progress shown while a further page loads.
     */
    fun setLoading(isLoading: Boolean)
    fun restoreSelection(selectedIds: List<String>)
    /**
     * Checks or unchecks every row.
     */
    fun setProgressVisible(visible: Boolean)
    /**
     * Sets the select-all box without reporting it back.
     */
    fun setLoadingIndicator(visible: Boolean)
}
