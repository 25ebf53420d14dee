/*
 * Holds the views for one row of the loans list. The loan row and the total row both use this
 * holder, so each lookup is nullable and stays null when the inflated layout lacks that id. The
 * init block sets the balance labels and the amount color once, when the holder is created, not on
 * every bind.
 */
package ge.lb.mobilebank.presentation.main.loans.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R

class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView? = itemView.findViewById(R.id.tvDebitTitle)
    val typeView: TextView? = itemView.findViewById(R.id.tvDebitType)
    val amountView: TextView? = itemView.findViewById(R.id.tvDebitAmount)
    val totalView: TextView? = itemView.findViewById(R.id.tvTotalAmount)
    private val balanceLabelView: TextView? = itemView.findViewById(R.id.tvAccountBalanceLabel)

    init {
        itemView.findViewById<TextView>(R.id.tvBalanceLabel)?.setText(R.string.balance_)
        amountView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color_primary))
        balanceLabelView?.setText(R.string.balance_)
    }
}
