/*
 * Read-only adapter that shows each message of a conversation thread in the platform two-line row,
 * sender above body. The owner either replaces or appends the backing list.
 */
package ge.lb.mobilebank.presentation.main.notifications

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.data.models.business.notification.NotificationModel

/**
 * The thread shown under a reply: sender and text of each notification, in list order.
 */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private val notifications = mutableListOf<NotificationModel>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = notification.fromDisplayName
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = notification.body
    }

    override fun getItemCount() = notifications.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifications(list: List<NotificationModel>) {
        notifications.clear()
        notifications.addAll(list)
        notifyDataSetChanged()
    }

    fun addNotifications(list: List<NotificationModel>) {
        // start is the old size, so rows appended to a list of 5 are announced from index 5
        // onward; an empty list announces nothing.
        val start = notifications.size
        notifications.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
