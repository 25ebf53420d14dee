/*
 * Lists car payment orders on the confirmation screen, one row per order with its identifier,
 * amount and commission, each amount followed by the gel_symbol string. setOrders swaps in a whole
 * new list and redraws every row, and the row layout's title is shown only above the first order.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.presentation.helper.formatAmount

class ConfirmPenaltyAdapter : RecyclerView.Adapter<ConfirmPenaltyAdapter.ConfirmPenaltyViewHolder>() {

    private var orders: List<CarPaymentOrder> = listOf()

    /**
     * Keeps the given list reference instead of copying it, and redraws all rows because no
     * per-item difference is worked out.
     */
    fun setOrders(list: List<CarPaymentOrder>) {
        this.orders = list
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ConfirmPenaltyViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvAbonentIdentifier).text = orders[position].abonentIdentifier
        holder.itemView.findViewById<TextView>(R.id.tvAmount).text = orders[position].amount.formatAmount(2) + " " + holder.itemView.context.getString(R.string.gel_symbol)
        holder.itemView.findViewById<TextView>(R.id.tvCommission).text = orders[position].commission.formatAmount(2) + " " + holder.itemView.context.getString(R.string.gel_symbol)

        // Only the first row shows the title
        if (position > 0) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        } else {
            // The else branch must stay because rows are recycled: a view whose title was hidden
            // while bound to position 2 can later be bound to position 0.
            holder.itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        }
    }

    inner class ConfirmPenaltyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmPenaltyViewHolder {
        return ConfirmPenaltyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_penalty, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return orders.size
    }
}
