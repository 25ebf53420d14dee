/*
 * Flattens date-grouped tasks into one list in which each date header is followed by its tasks,
 * and renders the two row kinds with separate view holders. setTasks rebuilds the list,
 * appendTasks extends it for paging, and getTaskCount gives the paging offset. A tap on a task row
 * passes that row's model to the listener given at construction.
 */
package ge.lb.mobilebank.presentation.main.payment_orders

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYearSeconds
import ge.lb.mobilebank.presentation.main.feed.CurrentTaskItem
import ge.lb.mobilebank.presentation.main.feed.DateItem as DateRenderer

class TasksAdapter(
    private val clickListener: (CurrentTaskModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only DateRenderer headers and CurrentTaskItem rows; any other type makes
     * getItemViewType throw.
     */
    private val items = ArrayList<Parcelable>()

    @SuppressLint("NotifyDataSetChanged")
    fun setTasks(currentTasks: List<Pair<String, List<CurrentTaskItem>>>) {
        items.clear()
        currentTasks.forEach { item ->
            items.add(DateRenderer(item.first.parseDayMonthYearSeconds()))
            items.addAll(item.second)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendTasks(currentTasks: List<Pair<String, List<CurrentTaskItem>>>) {
        var newList = currentTasks
        // A first group with the same date as the last header is added under that header
        val lastItem = items.findLast { it is DateRenderer } as DateRenderer
        // Formats the last header's date back to the key format before comparing. A page that
        // continues the last day therefore adds its tasks without a second header for that day.
        if (lastItem.date.formatDayMonthYear() == newList.first().first) {
            items.addAll(newList.first().second)
            newList = newList.drop(1)
        }
        newList.forEach { item ->
            items.add(DateRenderer(item.first.parseDayMonthYearSeconds()))
            items.addAll(item.second)
        }
        notifyDataSetChanged()
    }

    fun getTaskCount() = items.count { it is CurrentTaskItem }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CurrentTaskItem -> VIEW_TYPE_TASK
            is DateRenderer -> VIEW_TYPE_DATE
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_TASK -> CurrentTaskItem.create(parent)
            VIEW_TYPE_DATE -> DateRenderer.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
        if (holder is CurrentTaskItem.ViewHolder) {
            holder.itemView.setOnClickListener {
                // Reads the holder's position at click time, so the listener stays correct after
                // the list is rebuilt or appended.
                clickListener((items[holder.adapterPosition] as CurrentTaskItem).currentTaskModel)
            }
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TASK -> (items[position] as CurrentTaskItem).bind(holder as CurrentTaskItem.ViewHolder)
            VIEW_TYPE_DATE -> (items[position] as DateRenderer).bind(holder as DateRenderer.ViewHolder)
        }
    }

    companion object {
        /**
         * These only need to be distinct; getItemViewType and onCreateViewHolder both use them.
         */
        private const val VIEW_TYPE_TASK = 12
        private const val VIEW_TYPE_DATE = 13
    }
}
