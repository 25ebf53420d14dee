/*
 * Flattens grouped deposit statement entries into one list of date headers and entries for a
 * RecyclerView. setDeposits rebuilds the list, and getItemViewType maps each row's class to a view
 * type number. onCreateViewHolder and onBindViewHolder use that number to build and fill the
 * matching holder.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.presentation.helper.parseDayMonthYearSeconds
import ge.lb.mobilebank.presentation.main.feed.DateItem
import ge.lb.mobilebank.presentation.main.feed.DepositStatementItem

class DepositStatementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds both row kinds mixed together. Only DateItem and DepositStatementItem may be added,
     * since getItemViewType throws for any other type.
     */
    private val items = mutableListOf<Parcelable>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Codes 13 and 14 must match getItemViewType and onCreateViewHolder, or the holder casts
        // below fail.
        when (getItemViewType(position)) {
            13 -> {
                val item = items[position] as DateItem
                item.bind(holder as DateItem.ViewHolder)
            }
            14 -> {
                val item = items[position] as DepositStatementItem
                item.bind(holder as DepositStatementItem.ViewHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            13 -> DateItem.create(parent)
            14 -> DepositStatementItem.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    /**
     * For example, two groups with two entries and one entry give five rows, with headers at
     * positions 0 and 3. An empty list leaves no rows.
     */
    fun setDeposits(deposits: List<Pair<String, List<DepositStatementItem>>>) {
        items.clear()
        // Each group is shown as a date header followed by its items
        deposits.forEach {
            items.add(DateItem(it.first.parseDayMonthYearSeconds()))
            items.addAll(it.second)
        }
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DateItem -> 13
            is DepositStatementItem -> 14
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }
}
