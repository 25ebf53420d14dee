/*
 * Lists income entries with an icon, a type label and an amount, and supports multi-select. The
 * revenues list, the parallel selected array and selectedCount form the shared state. While
 * nothing is selected, a tap opens the entry through openRevenueForEdit; a long press starts
 * selection, after which taps toggle entries as well. Every toggle and clearSelection reports the
 * new count through onSelectedClicked, and getSelectedIds and getSelectedRevenue read the
 * selection back. setRevenues replaces the data and resets the selection.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO
import ge.lb.mobilebank.presentation.helper.formatAmount

class RevenueAdapter(
    private val openRevenueForEdit: (revenue: RevenueModel) -> Unit,
    private val onSelectedClicked: (selectedCount: Int) -> Unit
) : RecyclerView.Adapter<RevenueAdapter.RevenueViewHolder>() {
    /**
     * revenues and selected always have the same length, because setRevenues replaces both
     * together, and index i of one matches index i of the other.
     */
    private var revenues = listOf<RevenueModel>()
    private var selected = BooleanArray(0)
    /**
     * This count matches the number of true entries only while changes go through toggleSelection,
     * clearSelection and setRevenues; setSelectedCount overwrites it directly.
     */
    private var selectedCount = 0

    /**
     * The live array is returned, so a caller writing to it changes the adapter's selection
     * without updating selectedCount.
     */
    fun getSelected(): BooleanArray {
        return selected
    }

    fun getSelectedCount(): Int {
        return selectedCount
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        val size = selected.size
        for (i in 0 until size) {
            selected[i] = false
        }
        selectedCount = 0
        notifyDataSetChanged()
        // The listener is told the count is now 0 after every row has been redrawn unselected.
        onSelectedClicked(selectedCount)
    }

    override fun getItemCount(): Int {
        return revenues.size
    }

    override fun getItemId(position: Int): Long {
        // The item id is the revenue's local id, which getSelectedIds turns back into an Int.
        return revenues[position].getLocalIdOfRevenue().toLong()
    }

    /**
     * Returns the first selected entry in list order, or null when nothing is selected.
     */
    fun getSelectedRevenue(): RevenueModel? {
        val size = selected.size
        for (i in 0 until size) {
            if (selected[i]) {
                return revenues[i]
            }
        }
        return null
    }

    /**
     * Selected positions are mapped to local ids. For example, selected [false, true, true] with
     * local ids 7, 9 and 12 gives [9, 12].
     */
    fun getSelectedIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        val size = selected.size
        for (i in 0 until size) {
            if (selected[i]) {
                ids.add(getItemId(i).toInt())
            }
        }
        return ids
    }

    override fun onBindViewHolder(holder: RevenueViewHolder, position: Int) {
        val item = revenues[position]
        // Each known DTO type gets its own label and icon, and its amount is formatted to 2
        // decimals. A selected row shows ic_selected_item in place of the type icon.
        if (item is SalaryDTO) {
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_type).setText(holder.itemView.getContext()
                .getString(R.string.consumer_loan_select_revenue_type_salary))
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_amount)
                .setText(item.getRevenueAmount().formatAmount(2))
            if (selected[position]) {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_selected_item)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_revenue_type_salary)
            }
        } else if (item is LeaseDTO) {
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_type).setText(holder.itemView.getContext()
                .getString(R.string.consumer_loan_select_revenue_type_lease))
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_amount)
                .setText(item.getRevenueAmount().formatAmount(2))
            if (selected[position]) {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_selected_item)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_penalty)
            }
        } else if (item is TutorDTO) {
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_type).setText(holder.itemView.getContext()
                .getString(R.string.consumer_loan_select_revenue_type_tutor))
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_amount)
                .setText(item.getRevenueAmount().formatAmount(2))
            if (selected[position]) {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_selected_item)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_revenue_type_tutor)
            }
        } else if (item is RemittanceDTO) {
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_type).setText(holder.itemView.getContext()
                .getString(R.string.consumer_loan_select_revenue_type_remittance))
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_amount)
                .setText(item.getRevenueAmount().formatAmount(2))
            if (selected[position]) {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_selected_item)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_send_remittance)
            }
        } else if (item is OtherIncomeDTO) {
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_type).setText(holder.itemView.getContext()
                .getString(R.string.consumer_loan_select_revenue_type_other_income))
            holder.itemView.findViewById<TextView>(R.id.tv_revenue_amount)
                .setText(item.getRevenueAmount().formatAmount(2))
            if (selected[position]) {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_selected_item)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_revenue_icon)
                    .setImageResource(R.drawable.ic_revenue_type_other)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RevenueViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_revenue, parent, false)
        return RevenueViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRevenues(revenues: List<RevenueModel>) {
        this.revenues = revenues
        // A fresh all-false array sized to the new list is created, because selections are stored
        // by position and must not carry over to different data.
        selected = BooleanArray(revenues.size)
        for (i in selected.indices) {
            selected[i] = false
        }
        selectedCount = 0
        // Unlike clearSelection, this does not invoke onSelectedClicked, so the listener is not
        // told the count dropped to 0.
        notifyDataSetChanged()
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    inner class RevenueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return@OnClickListener
                }
                // With no selection active a tap means edit; once anything is selected, taps
                // extend or shrink the selection.
                if (selectedCount == 0) {
                    val item: RevenueModel = revenues[getAdapterPosition()]
                    openRevenueForEdit.invoke(item)
                } else {
                    toggleSelection()
                }
            })
            itemView.setOnLongClickListener { view: View ->
                toggleSelection()
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
        }

        fun toggleSelection() {
            // The count is adjusted from the old state before the flag is flipped. For example,
            // with a count of 1 and an unselected row, the count becomes 2, the row turns true,
            // and the listener receives 2.
            if (selected[getAdapterPosition()]) {
                selectedCount--
            } else {
                selectedCount++
            }
            selected[getAdapterPosition()] = !selected[getAdapterPosition()]
            // Rebinding this one row swaps its icon between the type icon and the selected mark.
            notifyItemChanged(getAdapterPosition())
            onSelectedClicked.invoke(selectedCount)
        }
    }
}
