/*
 * Lists loan revenues with a type label, a type icon and an amount, and lets the user select rows
 * by long-press. While nothing is selected a tap opens the item through onRevenueClicked; once any
 * row is selected, taps toggle selection instead, and each toggle redraws that row and fires
 * onSelectItem. Selection is kept as revenue ids, not list positions.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.LoanRevenueItemBinding

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.presentation.helper.formatAmount

import java.util.UUID

class RevenueAdapter(
    private var revenues : List<MBLoanRevenueModel>,
    private val onRevenueClicked: (MBLoanRevenueTypes, UUID) -> Unit,
    private val onSelectItem: () -> Unit
) : RecyclerView.Adapter<RevenueAdapter.ViewHolder>(){

    /**
     * Public list of selected revenue ids in selection order; within this class it changes only
     * through toggleSelection and clearSelection.
     */
    val selectedIds = mutableListOf<UUID>()

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LoanRevenueItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(revenueModel: MBLoanRevenueModel) {
            val revenueUuid = revenueModel.localIdOfRevenue
            // A selected row shows ic_selected_item in place of its type icon; the label always
            // follows the type.
            when(revenueModel.typeOfRevenue) {
                MBLoanRevenueTypes.BusinessAgro -> {
                    binding.tvRevenueType.text = binding.root.context.getString(R.string.mb_loan_select_revenue_type_business_agro)
                    binding.ivRevenueIcon.setImageResource(if (revenueUuid in selectedIds) R.drawable.ic_selected_item else R.drawable.ic_revenue_type_business_agro)
                }
                MBLoanRevenueTypes.SelfEmployed -> {
                    binding.tvRevenueType.text = binding.root.context.getString(R.string.mb_loan_select_revenue_type_self_employed)
                    binding.ivRevenueIcon.setImageResource(if (revenueUuid in selectedIds) R.drawable.ic_selected_item else R.drawable.ic_revenue_type_self_employed)
                }
                MBLoanRevenueTypes.Salary -> {
                    binding.tvRevenueType.text = binding.root.context.getString(R.string.mb_loan_select_revenue_type_salary)
                    binding.ivRevenueIcon.setImageResource(if (revenueUuid in selectedIds) R.drawable.ic_selected_item else R.drawable.ic_revenue_type_salary_new)
                }
                MBLoanRevenueTypes.OtherIncome -> {
                    binding.tvRevenueType.text = binding.root.context.getString(R.string.mb_loan_select_revenue_type_other)
                    binding.ivRevenueIcon.setImageResource(if (revenueUuid in selectedIds) R.drawable.ic_selected_item else R.drawable.ic_revenue_type_other_new)
                }
            }

            // Amount formatted with two decimals, followed by the currency symbol string.
            binding.tvRevenueAmount.text = revenueModel.revenueAmount.formatAmount(2) + " " + binding.root.context.getString(R.string.gel_symbol)

            binding.root.setOnClickListener {
                // A row being removed or not yet laid out has no position, so the tap is ignored.
                if(adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Selection mode is on whenever at least one id is selected.
                if(selectedIds.size == 0) {
                    onRevenueClicked(revenueModel.typeOfRevenue, revenueUuid)
                } else {
                    toggleSelection(revenueUuid)
                }
            }
            // Long-press always toggles, so it can start selection mode; returning true consumes
            // the event so no click follows.
            binding.root.setOnLongClickListener {
                toggleSelection(revenueUuid)
                true
            }
        }

        /**
         * Example: with selectedIds [a], toggling a empties it, so the next tap opens an item
         * again instead of selecting.
         */
        fun toggleSelection(revenueUUID : UUID) {
            if(revenueUUID in selectedIds) selectedIds.remove(revenueUUID) else selectedIds.add(revenueUUID)
            // Only this row is redrawn, at the holder's current position.
            notifyItemChanged(adapterPosition)
            onSelectItem()
        }

    }

    fun updateRevenues(revenues: List<MBLoanRevenueModel>) {
        // Only swaps the list: no notify call is made here and selectedIds are kept, so ids of
        // revenues no longer present stay selected.
        this.revenues = revenues
    }

    override fun getItemCount(): Int = revenues.size

    /**
     * Returns the revenue only when exactly one id is selected; null for none, for several, or for
     * an id not in the current list.
     */
    fun findSingleSelected(): MBLoanRevenueModel? {
        return if(selectedIds.size == 1) {
            revenues.find { selectedIds[0] == it.localIdOfRevenue }
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(revenues[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LoanRevenueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
