/*
 * Draws one investment as a list row in the account item layout and routes taps on it to a product
 * listener. The adapter creates holders through the companion, then calls bindItem, which fixes
 * the top margin, sets the click handler and finally fills the texts and icon through bind.
 */
package ge.lb.mobilebank.presentation.main.investments

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import app.feature.base.BaseViewHolder as BaseRenderer
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class InvestmentRenderer(private val investment: InvestmentModel) : BaseRenderer<InvestmentRenderer.InvestmentViewHolder>() {

    companion object {
        fun create(parent: ViewGroup): InvestmentViewHolder {
            val view = BaseRenderer.inflate(R.layout.item_account_redesign, parent)
            return InvestmentViewHolder(view)
        }
    }

    class InvestmentViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun bind(vh: InvestmentViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.tvAccountName).let {
            it.text = investment.name
        }

        vh.itemView.findViewById<TextView>(R.id.tvAccountType).let {
            it.text = investment.typeName
        }

        vh.itemView.findViewById<TextView>(R.id.tvAccountBalance).let {
            it.text = investment.balance.formatAmount(2) + " " + AppHelper.currencyToSymbol(investment.currency)
        }

        vh.itemView.findViewById<AppCompatImageView>(R.id.ivDebitIcon).let {
            it.loadImage(investment.imageUrl)
        }
    }

    /**
     * Runs on every bind, so the margin and the click listener are rewritten each time; a recycled
     * holder would otherwise keep the margin or click handler of the row it showed before.
     */
    fun bindItem(vh: InvestmentViewHolder, position: Int, productListener: ProductClickListener) {
        (vh.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            topMargin = if (position == 0) {
                vh.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin)
            } else {
                0
            }
        }
        vh.itemView.setOnClickListener { onItemClick(productListener, vh, it) }
        bind(vh)
    }

    private fun onItemClick(productListener: ProductClickListener, vh: InvestmentViewHolder, it: View?) {
        // Adapter positions count the total balance header at index 0, so one is subtracted to get
        // the investment index: a tap on the row at adapter position 3 reports 2.
        productListener.onProductClick(vh.adapterPosition - 1)
    }
}
