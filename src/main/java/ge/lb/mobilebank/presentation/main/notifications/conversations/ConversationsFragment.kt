/*
 * Shows a paged list of notification conversations and lets the inbox variant select rows and
 * delete them. User input is forwarded to the presenter, which drives the screen back through the
 * ConversationsView callbacks. The presenter is attached in onViewCreated, and setInboxMode must
 * run before any callback that touches the adapter or the scroll listener. In selection mode the
 * menu swaps items, and the edit item's action view serves as the title. Collapsing that item, or
 * detaching the title view, cancels the selection. The select-all checkbox and the adapter's
 * per-row selections are kept in step in both directions.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.presentation.custom.EndlessScrollListener
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsActivity

class ConversationsFragment : BaseFragment2<ConversationsPresenter>(), ConversationsView,
    MenuItem.OnActionExpandListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var adapter: ConversationsAdapter
    /**
     * Set from setInboxMode; showConversations shows the edit item only when this is true and the
     * list is non-empty.
     */
    private var canEdit = false
    /**
     * TextView that updateTitle writes into, normally the edit item's action view; it stays null
     * until setTitleView runs.
     */
    private var titleView: TextView? = null
    private var deleteItem: MenuItem? = null
    /**
     * Holds the state last passed to setSelectionMode; onItemSelected expands the edit item only
     * while this is false.
     */
    private var searchMode: Boolean = false
    private var searchItem: MenuItem? = null
    private var editItem: MenuItem? = null

    /**
     * Toggles selection mode: delete shows only while selecting, while search and edit hide.
     * Leaving selection resets the title and unticks select-all.
     */
    override fun setSelectionMode(selectionMode: Boolean) {
        searchMode = selectionMode
        adapter.isSelectionEnabled = searchMode
        deleteItem?.setVisible(searchMode)
        searchItem?.setVisible(!searchMode)
        editItem?.setVisible(!searchMode)
        titleView?.setTextColor(resources.getColor(R.color.text_color_primary))
        if (!searchMode) {
            titleView?.setText(R.string.notifications)
            setLoadingIndicator(false)
        }
        // The group holding the select-all checkbox is visible only in selection mode.
        requireView().findViewById<Group>(R.id.menu_group).visibility = if (!searchMode) View.GONE else View.VISIBLE
    }

    override fun layoutId(): Int = R.layout.fragment_conversations

    /**
     * Builds the adapter and the scroll listener, which are lateinit, so no callback that uses
     * them may run before this one.
     */
    override fun setInboxMode(isInboxMode: Boolean) {
        canEdit = isInboxMode

        requireView().findViewById<RecyclerView>(R.id.rv_conversations).layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, checking or replacing rows redraws without animation.
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).itemAnimator = null
        adapter = ConversationsAdapter(
            activateSelection = isInboxMode,
            selectionCallback = this::onItemSelected,
            openConversationCallback = this::onItemClicked)
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).adapter = adapter

        // Reaching the end of the list asks the presenter for the next page; showConversations
        // resets this listener on each full replacement.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).addOnScrollListener(scrollListener)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_conversations).setOnRefreshListener(this::handleRefresh)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_select_all).setOnCheckedChangeListener(this)
    }

    /**
     * Replaces the whole list, clears any selection count from the title and hides the
     * no-connection image.
     */
    override fun showConversations(conversations: List<NotificationModel>) {
        editItem?.setVisible(canEdit && conversations.isNotEmpty())
        updateTitle(0)
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.iv_no_connection).visibility = View.INVISIBLE
        scrollListener.reset()
        adapter.setConversations(conversations)
        // Posted so the scroll runs after the RecyclerView has handled the new data.
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).post { scrollToTop() }
    }

    /**
     * Appends a further page without resetting the scroll listener or the scroll position.
     */
    override fun showNewConversations(conversations: List<NotificationModel>) {
        adapter.addConversations(conversations)
    }

    override fun showLoading() = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_conversations).setRefreshing(true)

    override fun hideLoading() = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_conversations).setRefreshing(false)

    override fun setInputEnabled(enabled: Boolean) {
        // When enabled, the edit item always shows and gets a fresh TextView as its action view;
        // when disabled, its action view is removed.
        editItem?.setShowAsAction(if (enabled) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_ALWAYS)
        val actionView = TextView(requireContext())
        editItem?.actionView = if (enabled) actionView else null
        setTitleView(actionView)
        // Rebuilding the menu calls onCreateOptionsMenu again, which re-reads the menu items.
        if (enabled) activity?.invalidateOptionsMenu()
    }

    override fun showDeleteSuccess() {
        editItem?.collapseActionView()
    }

    override fun getConversationId(): Int = adapter.itemCount

    override fun getSelectedIds(): List<String> = adapter.getCheckedIds()

    override fun showNewConversationScreen() {
        // The lambda runs on the dialog's click and asks the presenter to delete the rows.
        requireActivity().showConfirmDialog(getString(R.string.delete_notifications_confirm_text), { _, _ -> presenter.onDeleteConfirmed() })
    }

    override fun showSearch() {
        (fragmentManager?.fragments?.firstOrNull() as ConversationsFragment?)?.refreshData()
    }

    override fun showError() {
        editItem?.setVisible(false)
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.iv_no_connection).visibility = View.VISIBLE
    }

    /**
     * A null isFromSearch is treated as true.
     */
    override fun openConversation(conversationId: String, isFromOutBox: Boolean, isFromSearch: Boolean?) {
        NotificationDetailsActivity.start(
            this,
            conversationId,
            isFromOutBox,
            isFromSearch ?: true)
    }

    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun restoreSelection(selectedIds: List<String>) {
        adapter.selectByIds(selectedIds)
    }

    fun refreshData() {
        presenter.onRefresh()
    }

    fun searchNotifications(query: String) {
        presenter.onQueryChanged(query)
    }

    /**
     * Checks or unchecks every row in the adapter.
     */
    override fun setProgressVisible(visible: Boolean) {
        adapter.setAllChecked(visible)
    }

    /**
     * Sets the select-all box without calling onCheckedChanged. For example, checking all 5 of 5
     * rows ticks it here silently.
     */
    override fun setLoadingIndicator(visible: Boolean) {
        val checkbox = requireView().findViewById<AppCompatCheckBox>(R.id.cb_select_all)
        // detach the listener so the programmatic change is not reported back
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = visible
        checkbox.setOnCheckedChangeListener(this)
    }

    /**
     * Only request code 1 is handled. A non-OK result calls onSearchClosed. An OK result with data
     * branches on the is_from_replay extra, and an OK result without data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK && requestCode == 1)
            presenter.onSearchClosed()
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            if (data.getBooleanExtra("is_from_replay", false))
                presenter.onSearchClicked()
            else presenter.onDetailsClosed()
        }
    }

    /**
     * Only user taps reach this, because setLoadingIndicator detaches the listener during its own
     * changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.onProgressChanged(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        deleteItem = menu.findItem(R.id.menu_delete)
        searchItem = menu.findItem(R.id.menu_search)
        // The edit item starts hidden; only the all-conversations type shows it.
        editItem = menu.findItem(R.id.menu_edit_mode).also { it?.setVisible(false) }
        // This reads adapter.itemCount, so setInboxMode must already have run.
        if (isAllType) {
            editItem?.setVisible(adapter.itemCount != 0)
            // The title then lives in the edit item's action view, and expand and collapse events
            // drive selection.
            setTitleView(editItem?.actionView as TextView)
            editItem?.setOnActionExpandListener(this)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returning true lets the collapse proceed after the presenter cancels the selection.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        presenter.onSelectionCancelled()
        return true
    }

    /**
     * Returning true lets the expand proceed after the presenter starts the selection.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        presenter.onSelectionStarted()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Delete asks the presenter to confirm removal of the checked rows.
            R.id.menu_delete -> presenter.onNewClicked()
            // Tapping edit starts selection directly, in addition to the expand listener.
            R.id.menu_edit_mode -> presenter.onSelectionStarted()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    private fun onItemClicked(item: NotificationModel) {
        presenter.onNotificationClicked(item)
    }

    /**
     * Swipe-to-refresh calls presenter.restoreState instead of onRefresh.
     */
    private fun handleRefresh() {
        presenter.restoreState()
    }

    /**
     * For example, a count of 3 formats the selected_ string with "3", while 0 shows the plain
     * notifications title.
     */
    private fun updateTitle(count: Int) {
        if (titleView != null) {
            var title = getString(R.string.notifications)

            if (count != 0) {
                title = getString(R.string.selected_).format(count.toString())
            }
            titleView!!.text = title
        }
    }

    private fun scrollToPosition(index: Int) {
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).scrollToPosition(index)
    }

    private fun scrollToTop() {
        requireView().findViewById<RecyclerView>(R.id.rv_conversations).scrollToPosition(0)
    }

    /**
     * Called by the adapter with the checked count and the index of the toggled row; a negative
     * index skips the scroll.
     */
    private fun onItemSelected(selectedCount: Int, selectedItemIndex: Int) {
        hideKeyboard()
        updateTitle(selectedCount)
        if (!searchMode) {
            // Expanding fires onMenuItemActionExpand, which tells the presenter that selection
            // started.
            editItem?.expandActionView()
            if (selectedItemIndex >= 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_conversations).post { this@ConversationsFragment.scrollToPosition(selectedItemIndex) }
            }
        }
        // With 10 rows, checking the tenth ticks select-all; unchecking one of them leaves 9 and
        // unticks it if it is ticked.
        if (selectedCount == adapter.itemCount) {
            setLoadingIndicator(true)
        } else if (requireView().findViewById<AppCompatCheckBox>(R.id.cb_select_all).isChecked) {
            setLoadingIndicator(false)
        }
    }

    /**
     * Each call adds a new detach listener to the given view, so removing that title view from the
     * window cancels the selection.
     */
    private fun setTitleView(titleView: TextView?) {
        this.titleView = titleView

        titleView?.setTextColor(Color.WHITE)
        titleView?.setText(R.string.notifications)
        titleView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                presenter.onSelectionCancelled()
            }

            override fun onViewAttachedToWindow(v: View) {}
        })
    }

    /**
     * Only type 0, the value newInstance stores for all conversations, enables the edit item.
     */
    private val isAllType: Boolean
        get() = requireArguments().getInt(ARGUMENT_CONVERSATION_TYPE) == ALL_CONVERSATIONS

    companion object Factory {

        private const val ARGUMENT_CONVERSATION_TYPE = "conversations_type"
        private const val ALL_CONVERSATIONS = 0

        /**
         * Stores the type under the same key that ConversationsArguments reads back.
         */
        fun newInstance(conversationType: Int): ConversationsFragment {
            val fragment = ConversationsFragment()
            val arguments = Bundle()
            arguments.putInt(ARGUMENT_CONVERSATION_TYPE, conversationType)

            fragment.arguments = arguments
            return fragment
        }
    }
}
