/*
 * Shows a draggable list where each account takes two consecutive rows: an even position shows a
 * numbered label and the next odd position shows that account's currency. setAccounts replaces the
 * whole list and redraws it. swapItems only reorders the backing list and does not notify the
 * adapter. Touching a currency row passes its holder to startDragFunction, so the caller can begin
 * a drag.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import java.util.Collections

class CurrencyPriorityAdapter(
    private val startDragFunction: (CurrencyViewHolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds two entries per account. setAccounts assigns the reference instead of copying it, so
     * later changes made through the caller's list show up here too.
     */
    private var accountsList = ArrayList<AccountModel>()

    override fun getItemCount() = accountsList.size

    /**
     * The type depends only on parity, so position 4 is a number row and position 5 is a currency
     * row. The else branch cannot be reached for non-negative positions.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position%2) {
            0 -> NUMBER_VIEW_TYPE
            1 -> CURRENCY_VIEW_TYPE
            else -> {
                throw IllegalArgumentException("Renderer not exist")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAccounts(accountsList: ArrayList<AccountModel>) {
        this.accountsList = accountsList
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val model = accountsList[position]

        when(viewType){
            NUMBER_VIEW_TYPE -> {
                // Positions 0 and 1 belong to the first account, so position 4 gives 2 and shows
                // "3.". The label counts accounts, not rows.
                var numberToShow = position/2
                if(position == 0) numberToShow = 0
                holder.itemView.findViewById<TextView>(R.id.tv_number_currency_priority_item).apply {
                        text = "${numberToShow + 1}."
                }
            }
            CURRENCY_VIEW_TYPE -> {
                holder.itemView.findViewById<TextView>(R.id.tv_currency_priority_item).apply {
                        text = model.currency
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        when(viewType){
            CURRENCY_VIEW_TYPE -> {
                val view =
                    layoutInflater.inflate(R.layout.item_currency_priority, parent, false)
                val holder = CurrencyViewHolder(view)
                // The listener returns true, so it consumes every touch on the row. Only
                // ACTION_DOWN calls startDragFunction, so the drag callback fires as soon as the
                // finger lands.
                holder.itemView.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                        startDragFunction(holder)
                    }
                    true
            }
                return holder
            }
            NUMBER_VIEW_TYPE ->{
                val view =
                    layoutInflater.inflate(R.layout.item_number, parent, false)
                return NumberViewHolder(view)
            }
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    inner class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    inner class NumberViewHolder(view: View): RecyclerView.ViewHolder(view) {}

    /**
     * Swaps entries in the backing list only. Nothing is notified here, so the caller has to
     * refresh the view for the move.
     */
    fun swapItems(fromPos: Int, toPos: Int) {
        Collections.swap(accountsList, fromPos, toPos)
    }


    companion object {
        val NUMBER_VIEW_TYPE = 0
        private val CURRENCY_VIEW_TYPE = 1
    }
}
