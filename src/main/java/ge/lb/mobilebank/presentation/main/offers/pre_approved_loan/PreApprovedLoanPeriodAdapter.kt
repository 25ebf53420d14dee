/*
 * Spinner adapter for loan periods that draws each offer as its month count and marks offers whose
 * maxAmount is below the entered amount. getView and getDropDownView share bindView, which reuses
 * rows through a ViewHolder kept in the view tag.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.presentation.helper.formatAmountMinFraction

class PreApprovedLoanPeriodAdapter(
    context: Context,
    resourceId: Int,
    list: List<LoanOffersModel>?
) : ArrayAdapter<LoanOffersModel>(context, resourceId, list!!) {

    private var inflater: LayoutInflater? = null
    /**
     * The entered loan amount stays 0.0 until the activity sets it, so no row is flagged before
     * then.
     */
    var amount: Double = 0.0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(view: View?, position: Int): View {
        val holder: ViewHolder
        val itemView: View
        val item: LoanOffersModel? = getItem(position)

        // A null view means a fresh row is inflated and its holder cached in the tag; otherwise
        // the recycled row's holder is reused.
        if (view == null) {
            holder = ViewHolder()
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            itemView = inflater!!.inflate(R.layout.spinner_loan_period_item_view, null, false)
            holder.tvMonth = itemView.findViewById(R.id.tvMonth)
            holder.tvWarning = itemView.findViewById(R.id.tvWarning)
            holder.clMain = itemView.findViewById(R.id.clMain)
            itemView.tag = holder
        } else {
            itemView = view
            holder = view.tag as ViewHolder
        }

        holder.tvMonth.text = "${item?.month} ${context.getString(R.string.month)}"

        item?.let {
            // For example, maxAmount 5000 with amount 6000 flags the row and shows 5000 in the
            // warning; equal values are not flagged.
            if (it.maxAmount < amount) {
                holder.tvWarning.text = String.format(
                    context.getString(R.string.pre_approved_loan_period_warning),
                    it.maxAmount.formatAmountMinFraction(2)
                )
                holder.tvMonth.setTextColor(context.resources.getColor(R.color.warning_color_gray))
                holder.clMain.setBackgroundResource(R.color.spinner_disabled_bg)
                // Swallow clicks so a period below the entered amount can't be picked
                holder.clMain.setOnClickListener {

                }
            } else {
                // Every field is reset because a recycled row may still carry the warning styling
                // and click blocker from another offer.
                holder.tvWarning.text = ""
                holder.tvMonth.setTextColor(context.resources.getColor(R.color.text_black))
                holder.clMain.setBackgroundResource(R.color.white)
                holder.clMain.setOnClickListener(null)
                // setOnClickListener makes a view clickable even for null, so clickability is
                // turned off here to let the spinner handle the tap.
                holder.clMain.isClickable = false
            }
        }

        return itemView
    }

    private inner class ViewHolder{
        lateinit var clMain: View
        lateinit var tvMonth: TextView
        lateinit var tvWarning: TextView
    }
}
