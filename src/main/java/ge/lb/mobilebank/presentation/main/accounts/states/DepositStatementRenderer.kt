/*
 * Renders one investment statement row. `bind` picks a label and an amount text from the
 * statement, preferring the received benefit over the deposited amount, and writes them into the
 * row view that `create` inflated. The adapter calls `create` for this view type and later calls
 * `bind` with the matching holder.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

import kotlinx.android.synthetic.main.item_deposit_statement.view.*

class DepositStatementRenderer(val statement: InvestmentStatementModel) : BaseViewHolder<DepositStatementRenderer.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate(R.layout.item_deposit_statement, parent)
            return ViewHolder(view)
        }
    }

    override fun bind(vh: ViewHolder) {
        // The first positive amount wins. With receivedBenefitAmount 5 and depositedAmount 100,
        // the row gets the received-benefit label and the benefit formatted with two decimals plus
        // the currency symbol. With neither amount positive, the pair is 0 and an empty string.
        val (amountTextRes, amountText) = when {
            statement.receivedBenefitAmount > 0 -> {
                val amount =
                        "${statement.receivedBenefitAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(statement.currency)}"
                R.string.received_benefit_amount to amount
            }
            statement.depositedAmount > 0 -> {
                val amount =
                        "${statement.depositedAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(statement.currency)}"
                R.string.deposited_amount to amount
            }
            else -> 0 to ""
        }
        // No label resource when neither amount is positive
        if (amountTextRes != 0) {
            vh.itemView.txvAmountText.setText(amountTextRes)
        } else {
            vh.itemView.txvAmountText.text = ""
        }
        vh.itemView.txvAmount.text = amountText
        // The colour is set on every bind whichever case was chosen, so a recycled holder shows
        // the same colour for every row.
        vh.itemView.txvAmount.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.green_amount))
    }
}
