/*
 * Drives a two-level loan schedule list in the expandable RecyclerView library. Groups are
 * LoanScheduleParentModel rows with a date and a total, and children are LoanScheduleChildModel
 * rows of amounts. Holders are inflated here and fill in their own text. The adapter then adjusts
 * visibility and alpha by its fixed isHistory flag and by each child's isSubsidized flag.
 */
package ge.lb.mobilebank.presentation.main.loanschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ge.lb.mobilebank.R

class LoanScheduleAdapter(
    private val currency: String,
    groups: List<com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<LoanScheduleChildModel>>?,
    private val isHistory: Boolean = false
) : com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter<LoanScheduleParentHolder, LoanScheduleChildHolder>(groups) {

    override fun onBindChildViewHolder(
        holderLoanSchedule: LoanScheduleChildHolder, groupIndex: Int,
        group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?, childIndex: Int
    ) {
        // Every group must be a LoanScheduleParentModel, or this cast throws ClassCastException.
        val child = (group as LoanScheduleParentModel).getItems()[childIndex] as LoanScheduleChildModel

        // bind resets each amount row's text and visibility, so all overrides below must run after
        // it.
        holderLoanSchedule.bind(currency, child)

        if(isHistory) {
            // In history mode the penalty is filled in, and the next two lines show its row even
            // when populateAmount hid it for a null or non-positive amount.
            holderLoanSchedule.populateAmount(
                currency,
                child.penalty,
                holderLoanSchedule.itemView.findViewById(R.id.txtPenalty),
                holderLoanSchedule.itemView.findViewById(R.id.txtPenaltyLabel)
            )
            holderLoanSchedule.itemView.findViewById<TextView>(R.id.txtPenalty).visibility = View.VISIBLE
            holderLoanSchedule.itemView.findViewById<TextView>(R.id.txtPenaltyLabel).visibility = View.VISIBLE

            // Fee rows are forced visible here even when bind hid a zero fee.
            holderLoanSchedule.fee?.visibility = View.VISIBLE
            holderLoanSchedule.feeLabel?.visibility = View.VISIBLE

            holderLoanSchedule.itemView.findViewById<TextView>(R.id.txtHistoryValue).visibility = View.VISIBLE
            holderLoanSchedule.itemView.findViewById<TextView>(R.id.txtHistoryValueLabel).visibility = View.VISIBLE

            holderLoanSchedule.interestDivider?.visibility = View.GONE

            holderLoanSchedule.subsidizedInterestRate?.alpha = 1.0f
            holderLoanSchedule.subsidizedInterestRateLabel?.alpha = 1.0f
        }
        else{
            holderLoanSchedule.interestDivider?.visibility = View.VISIBLE

            holderLoanSchedule.subsidizedInterestRate?.alpha = 0.4f
            holderLoanSchedule.subsidizedInterestRateLabel?.alpha = 0.4f
        }

        // The plain interest rate needs no restoring in the else branch, because bind already made
        // it visible through alwaysShow.
        if (child.isSubsidized) {
            holderLoanSchedule.subsidizedContainer?.visibility = View.VISIBLE
            holderLoanSchedule.interestRate?.visibility = View.GONE
            holderLoanSchedule.interestRateLabel?.visibility = View.GONE
        } else {
            holderLoanSchedule.subsidizedContainer?.visibility = View.GONE
        }
    }

    override fun onBindGroupViewHolder(holder: LoanScheduleParentHolder?, groupIndex: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?) {
        holder?.bind(currency, group as LoanScheduleParentModel)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): LoanScheduleChildHolder {
        return LoanScheduleChildHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_loan_schedule_child, parent, false)
        )
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): LoanScheduleParentHolder {

        // attachToRoot is false since the RecyclerView attaches the row itself.
        val row = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_loan_schedule_parent, parent, false)

        val holderLoanSchedule = LoanScheduleParentHolder(row)

        // The label is swapped once at creation, not on each bind, since isHistory never changes
        // for this adapter.
        if(isHistory) {
            val textPayed = holderLoanSchedule.itemView.findViewById<TextView>(R.id.txtTotalPayableLabel)
            textPayed.text = holderLoanSchedule.itemView.context.getString(R.string.total_payed)
        }

        return holderLoanSchedule
    }

}
