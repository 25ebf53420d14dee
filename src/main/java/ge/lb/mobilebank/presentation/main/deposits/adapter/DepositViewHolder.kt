/*
 * Holds the text views of one deposits list item. The same holder wraps the header, row and
 * not-found layouts, so each lookup is nullable and stays null when the inflated layout lacks that
 * id. The balance colour is set once at creation.
 */
package ge.lb.mobilebank.presentation.main.deposits.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R


class DepositViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView? = itemView.findViewById(R.id.tvDebitTitle)
    private val typeView: TextView? = itemView.findViewById(R.id.tvDebitType)
    private val balanceView: TextView? = itemView.findViewById(R.id.tvDebitAmount)
    private val subtitleView: TextView? = itemView.findViewById(R.id.SUBTITLE)

    init {
        balanceView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color_primary))
    }

    fun getBalanceView(): TextView? {
        return balanceView
    }

    fun getNameView(): TextView? {
        return nameView
    }

    fun getTypeView(): TextView? {
        return typeView
    }
}
