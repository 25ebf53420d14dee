/*
 * Flattens date-grouped statements into one list for the RecyclerView. Each group adds a
 * `DateItem` header followed by its statement renderers, and each item's class decides the view
 * type used both to create and to bind its holder.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.presentation.helper.parseDayMonthYearSeconds
import ge.lb.mobilebank.presentation.main.feed.DateItem

class InvestmentStatementsRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BaseViewHolder<*>>()

    /**
     * Example: two groups with 2 and 1 statements give 5 items: header, two rows, header, one row.
     * Each group's key string is parsed with `parseDayMonthYearSeconds`, and
     * `notifyDataSetChanged` redraws the whole list.
     */
    fun setDeposits(deposits: List<Pair<String, List<DepositStatementRenderer>>>) {
        items.clear()
        deposits.forEach {
            items.add(DateItem(it.first.parseDayMonthYearSeconds()))
            items.addAll(it.second)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    // 13: date header, 17: statement row
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DateItem -> 13
            is DepositStatementRenderer -> 17
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast to the type that `onCreateViewHolder` made for the same view type, so
        // 13 and 17 must stay paired with `DateItem` and `DepositStatementRenderer` in all three
        // methods. Otherwise the cast fails.
        when (getItemViewType(position)) {
            13 -> (items[position] as DateItem).bind(holder as DateItem.ViewHolder)
            17 ->
                (items[position] as DepositStatementRenderer).bind(holder as DepositStatementRenderer.ViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            13 -> DateItem.create(parent)
            17 -> DepositStatementRenderer.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }
}
