/*
 * Presents one conversations list, inbox or outbox, chosen by type. It keeps the search text,
 * selection state and paging flags. The first page is fetched from skip 0 and later pages from the
 * number of rows the view already holds, and a short page stops further loading. Selection and
 * deletion apply only to the inbox, and deleting or closing a message reloads the first page and
 * refreshes the main badge.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations

import app.feature.base.BasePresenter
import app.notification.usecase.DeleteInboxNotifications
import app.notification.usecase.GetInboxNotifications
import app.notification.usecase.GetOutboxNotifications
import app.notification.usecase.GetUnreadNotificationCount
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView
import io.reactivex.Single

/**
 * The inbox (type 0, whose rows can be selected and deleted) or the outbox, loaded 20 rows a page
 * and filtered by the search text. Deleting or reading a message refreshes the notifications badge.
 */
class ConversationsPresenter internal constructor(
    private val getInboxNotifications: GetInboxNotifications,
    private val getOutboxNotifications: GetOutboxNotifications,
    private val deleteInboxNotifications: DeleteInboxNotifications,
    private val type: Int,
    private val getUnreadNotificationCount: GetUnreadNotificationCount,
    private val mainNavigator: MainView
) : BasePresenter<ConversationsView>() {

    private val isInbox get() = type == INBOX

    /**
     * Null means no filter; an empty search text is stored as null.
     */
    private var query: String? = null
    private var selectionMode = false
    /**
     * Blocks a second page request while one is still in flight.
     */
    private var loadingMore = false
    /**
     * Set from the size of the last page: true only when that page held exactly PAGE_SIZE rows.
     */
    private var hasMore = true

    override fun onFirstAttach() {
        view?.setInboxMode(isInbox)
        loadFirstPage()
    }

    private fun notifications(skip: Int): Single<List<NotificationModel>> =
        if (isInbox) getInboxNotifications.getInboxNotifications(skip, PAGE_SIZE, query)
        else getOutboxNotifications.getOutboxNotifications(skip, PAGE_SIZE, query)

    private fun loadFirstPage(selectedIds: List<String> = emptyList()) {
        // Reset before the request so paging can resume after a reload; the size of the returned
        // page then decides the final value.
        hasMore = true
        addDisposable(
            notifications(0).subscribeWith(object : SecureBaseObserver<List<NotificationModel>>(view!!) {
                override fun onData(data: List<NotificationModel>) {
                    // A first page of 20 rows leaves paging open; a page of 13 rows means there is
                    // nothing more to load.
                    hasMore = data.size == PAGE_SIZE
                    view?.showConversations(data)
                    // Applied only after the new rows are shown.
                    if (selectedIds.isNotEmpty()) view?.restoreSelection(selectedIds)
                }

                override fun handleGenericError() {
                    view?.showError()
                }
            })
        )
    }

    fun onLoadMore() {
        // Returns early while a page is loading or after a short page; a full final page costs one
        // more request, which returns empty and closes paging.
        if (loadingMore || !hasMore) return
        loadingMore = true
        view?.setLoading(true)
        addDisposable(
            notifications(view?.getConversationId() ?: 0)
                .subscribeWith(object : SecureBaseObserver<List<NotificationModel>>(view!!, false) {
                    override fun onData(data: List<NotificationModel>) {
                        loadingMore = false
                        hasMore = data.size == PAGE_SIZE
                        view?.setLoading(false)
                        view?.showNewConversations(data)
                    }

                    // Clears the loading state before the default error handling, so a later
                    // scroll can retry.
                    override fun onError(e: Throwable) {
                        loadingMore = false
                        view?.setLoading(false)
                        super.onError(e)
                    }
                })
        )
    }

    fun onRefresh() = loadFirstPage()

    // Pull to refresh keeps the rows that were selected.
    fun restoreState() {
        // Outside selection mode the reload restores nothing.
        loadFirstPage(if (selectionMode) view?.getSelectedIds() ?: emptyList() else emptyList())
    }

    fun onQueryChanged(query: String) {
        this.query = query.ifEmpty { null }
        loadFirstPage()
    }

    fun onSearchClicked() {
        view?.showSearch()
    }

    fun onSearchClosed() {
        query = null
        loadFirstPage()
    }

    // Back from a message: its read state may have changed.
    fun onDetailsClosed() {
        loadFirstPage()
        updateBadge()
    }

    fun onNotificationClicked(item: NotificationModel) {
        // The outbox flag is the inverse of the inbox type, and an active query marks the opened
        // message as coming from search.
        view?.openConversation(item.id, !isInbox, query != null)
    }

    fun onSelectionStarted() {
        // Only the inbox allows selection, and a repeated start is ignored.
        if (!isInbox || selectionMode) return
        selectionMode = true
        view?.setSelectionMode(true)
    }

    fun onSelectionCancelled() {
        if (!selectionMode) return
        selectionMode = false
        // Unchecks every row before leaving selection mode.
        view?.setProgressVisible(false)
        view?.setSelectionMode(false)
    }

    // The select-all box was ticked or cleared.
    fun onProgressChanged(checked: Boolean) {
        view?.setProgressVisible(checked)
    }

    // The delete action: nothing is deleted before the user confirms.
    fun onNewClicked() {
        if (view?.getSelectedIds().isNullOrEmpty()) return
        view?.showNewConversationScreen()
    }

    fun onDeleteConfirmed() {
        // With no view there is nothing to delete, and the call returns.
        val ids = view?.getSelectedIds() ?: return
        addDisposable(
            deleteInboxNotifications.deleteInboxNotifications(InboxNotificationsRequest(ids))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.showDeleteSuccess()
                        // Selection mode ends first, then the first page reloads with no restored
                        // checks and the badge is refreshed.
                        onSelectionCancelled()
                        loadFirstPage()
                        updateBadge()
                    }
                })
        )
    }

    private fun updateBadge() {
        addDisposable(
            getUnreadNotificationCount.getUnreadNotificationCount()
                .subscribe(mainNavigator::setBadge) { }
        )
    }

    companion object {
        private const val INBOX = 0
        /**
         * Rows requested per page; also the size that marks a page as full.
         */
        private const val PAGE_SIZE = 20
    }
}
