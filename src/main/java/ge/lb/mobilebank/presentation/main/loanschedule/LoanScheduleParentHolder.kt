/*
 * Binds a group row's date and total and rotates its arrow as the expandable library calls expand
 * and collapse.
 */
package ge.lb.mobilebank.presentation.main.loanschedule

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYear

class LoanScheduleParentHolder(itemView: View) : com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder(itemView) {
    private val paymentDate: TextView = itemView.findViewById(R.id.txtDate)
    private val totalPayable: TextView = itemView.findViewById(R.id.txtTotalPayable)
    private val expandArrow: AppCompatImageView = itemView.findViewById(R.id.ivArrow)

    /**
     * Rotations are absolute, so repeated collapse calls leave the arrow at 0 rather than turning
     * it further.
     */
    override fun collapse() {
        expandArrow.animate().rotation(0f).start()
    }

    override fun expand() {
        expandArrow.animate().rotation(180f).start()
    }

    @SuppressLint("SetTextI18n")
    fun bind(currency: String, data: LoanScheduleParentModel) {
        // paymentDate must be a numeric string, since toLong throws NumberFormatException on
        // anything else.
        paymentDate.text = data.paymentDate.toLong().formatDayMonthFullYear()
        totalPayable.text = "${data.totalPayable.formatAmount(2)} $currency"
    }
}
