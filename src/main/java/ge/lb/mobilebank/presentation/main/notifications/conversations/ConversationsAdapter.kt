/*
 * Adapts conversation subjects into platform checkable rows and keeps the checked state as a set
 * of conversation ids rather than positions, so checks survive reloads that keep the same ids. The
 * owner toggles isSelectionEnabled and reads or sets checks through getCheckedIds, selectByIds and
 * setAllChecked. Every change to the checked set is reported through selectionCallback.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

/**
 * Conversation rows. In selection mode a tap checks or unchecks the row; otherwise it opens the
 * conversation, and a long tap starts selection when activateSelection is set.
 * selectionCallback gets the checked count and the row index (-1 when not tied to one row).
 */
class ConversationsAdapter(
    private val activateSelection: Boolean,
    private val selectionCallback: (Int, Int) -> Unit,
    private val openConversationCallback: (NotificationModel) -> Unit
) : RecyclerView.Adapter<ConversationsAdapter.ViewHolder>() {

    private val conversations = mutableListOf<NotificationModel>()
    /**
     * Insertion-ordered, so getCheckedIds returns ids in the order they were checked.
     */
    private val checkedIds = linkedSetOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    var isSelectionEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) checkedIds.clear()
            notifyDataSetChanged()
        }

    val isAllChecked: Boolean
        get() = conversations.isNotEmpty() && checkedIds.size == conversations.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = conversations[position]
        val row = holder.itemView.findViewById<CheckedTextView>(android.R.id.text1)
        row.text = conversation.subject
        /**
         * Stored checks are shown only while selection is enabled.
         */
        row.isChecked = isSelectionEnabled && checkedIds.contains(conversation.id)
        holder.itemView.setOnClickListener {
            // The position is read at click time, because rows may have moved since binding.
            if (isSelectionEnabled) toggle(holder.adapterPosition)
            else openConversationCallback(conversation)
        }
        holder.itemView.setOnLongClickListener {
            // The long tap only checks the row and reports it; isSelectionEnabled is not set here.
            if (activateSelection && !isSelectionEnabled) {
                toggle(holder.adapterPosition)
                true
            } else false
        }
    }

    private fun toggle(position: Int) {
        val id = conversations[position].id
        // remove returns false when the id was absent, which then adds it: with {a} checked,
        // toggling b gives {a, b} and reports 2.
        if (!checkedIds.remove(id)) checkedIds.add(id)
        notifyItemChanged(position)
        selectionCallback(checkedIds.size, position)
    }

    override fun getItemCount() = conversations.size

    @SuppressLint("NotifyDataSetChanged")
    fun setConversations(list: List<NotificationModel>) {
        conversations.clear()
        conversations.addAll(list)
        // Drops checks for ids that are no longer listed: with {a, b} checked and a new list [a,
        // c], only {a} is kept.
        checkedIds.retainAll(list.map { it.id }.toSet())
        notifyDataSetChanged()
    }

    fun addConversations(list: List<NotificationModel>) {
        val start = conversations.size
        conversations.addAll(list)
        // Appended rows start unchecked, so isAllChecked turns false after a new page is added.
        notifyItemRangeInserted(start, list.size)
    }

    fun getCheckedIds(): List<String> = checkedIds.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun selectByIds(ids: List<String>) {
        checkedIds.clear()
        // Ids are stored as given, even ones not in the list, and they count toward the reported
        // total.
        checkedIds.addAll(ids)
        notifyDataSetChanged()
        selectionCallback(checkedIds.size, -1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAllChecked(checked: Boolean) {
        checkedIds.clear()
        if (checked) checkedIds.addAll(conversations.map { it.id })
        notifyDataSetChanged()
        selectionCallback(checkedIds.size, -1)
    }
}
