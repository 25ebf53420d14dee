/*
 * Lists per-currency maximum interest rates, one row per item, with the internet bank rate and the
 * rsPricing rate side by side. The row count comes from the items given to setItems, but each
 * row's text is read from the dashboardPricing lists at the same position. So items must line up
 * with interneBankPricing, which holds because the activity passes that very list. Rate text is
 * built only for the English and Georgian locales.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.info

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.deposit.DashboardPricingModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import kotlinx.android.synthetic.main.item_annual_interest_rate.view.*

class TermDepositInfoAdapter(
    private val dashboardPricing: DashboardPricingModel,
    private val locale: String
) :
    RecyclerView.Adapter<TermDepositInfoAdapter.ViewHolder>() {

    private val items: MutableList<OpenDepositPricingModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_annual_interest_rate, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first row reveals the header block.
        if (position == 0) {
            holder.itemView.aiLlInterneBankPricing.visibility = View.VISIBLE
        }
        holder.itemView.aiTvCurr.text = dashboardPricing.interneBankPricing[position].currency

        // Any other locale leaves the text as inflated.
        if (locale == Lang.ENGLISH.type) {
            holder.itemView.aiTvInternetBankRate.text =
                "Up to ${dashboardPricing.interneBankPricing[position].interestRate.formatAmount(2)}%"
        }
        if (locale == Lang.GEORGIAN.type) {
            holder.itemView.aiTvInternetBankRate.text =
                "${dashboardPricing.interneBankPricing[position].interestRate.formatAmount(2)}%-მდე"
        }
        // The second rate column appears only when rsPricing is non-empty. It reads rsPricing at
        // this position, so rsPricing must be at least as long as the item list.
        if (dashboardPricing.rsPricing.isNotEmpty()) {
            holder.itemView.aiTvRSRate.visibility = View.VISIBLE
            if (locale == Lang.ENGLISH.type) {
                holder.itemView.aiTvRegisteringRate.text =
                    "Up to ${dashboardPricing.rsPricing[position].interestRate.formatAmount(2)}%"
            }
            if (locale == Lang.GEORGIAN.type) {
                holder.itemView.aiTvRegisteringRate.text =
                    "${dashboardPricing.rsPricing[position].interestRate.formatAmount(2)}%-მდე"
            }
        }
        // Every row except the last gets a divider; with 3 items, rows 0 and 1 show it.
        if (position != itemCount - 1) {
            holder.itemView.aiViewDividerLine.visibility = View.VISIBLE
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OpenDepositPricingModel>) {
        // Copies the items into the adapter's own list and redraws all rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
