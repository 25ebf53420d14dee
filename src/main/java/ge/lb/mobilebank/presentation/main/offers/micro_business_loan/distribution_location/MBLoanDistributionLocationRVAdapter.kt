/*
 * Lists branches with one radio button each and tracks a single chosen branch. Tapping either the
 * radio button or the row records that branch's id, updates the checked flags through
 * toggleSelection and calls onItemSelected. bind restores each row's check mark from checkedStates
 * because row views are recycled.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LoanBranchItemBinding
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO

class MBLoanDistributionLocationRVAdapter(
    private var branches: List<MBLoanBranchDTO>,
    private val onItemSelected: () -> Unit,
) : RecyclerView.Adapter<MBLoanDistributionLocationRVAdapter.BranchViewHolder>() {

    private var selectedBranchId: Int? = null

    // Out of range until the first branch is picked.
    private var selectedPosition = branches.size

    /**
     * Holds one flag per branch, indexed by adapter position.
     */
    private var checkedStates = MutableList(branches.size) { false }

    override fun getItemCount(): Int = branches.size

    fun getSelectedBranchId(): Int {
        // Throws IllegalStateException if no branch has been picked. The fragment keeps Next
        // disabled until onItemSelected fires, so it does not call this method earlier.
        return checkNotNull(selectedBranchId)
    }

    override fun onBindViewHolder(holder: MBLoanDistributionLocationRVAdapter.BranchViewHolder, position: Int) {
        holder.bind(branches[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MBLoanDistributionLocationRVAdapter.BranchViewHolder {
        val binding = LoanBranchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return BranchViewHolder(binding)
    }

    inner class BranchViewHolder(
        private val branchesBinding: LoanBranchItemBinding,
    ) : RecyclerView.ViewHolder(branchesBinding.root) {

        fun bind(branch: MBLoanBranchDTO) {
            branchesBinding.tvName.text = branch.name
            branchesBinding.radioBtn.setOnClickListener { onItemClick(branch, it) }
            branchesBinding.container.setOnClickListener { onCheckboxClick(branch, it) }
            // The check mark is set from stored state rather than from the reused view, so a
            // recycled row does not keep another branch's mark.
            branchesBinding.radioBtn.isChecked = checkedStates[adapterPosition]
        }

        private fun onItemClick(branch: MBLoanBranchDTO, view: View) {
            toggleSelection()
            selectedBranchId = branch.id
            onItemSelected()
        }

        private fun onCheckboxClick(branch: MBLoanBranchDTO, view: View) {
            toggleSelection()
            selectedBranchId = branch.id
            onItemSelected()
        }

        private fun toggleSelection() {
            // On the first pick selectedPosition equals branches.size, for example 3 with three
            // branches, which is out of range. In that case only the tapped row is set to checked.
            if (selectedPosition < 0 || selectedPosition >= branches.size) {
                selectedPosition = adapterPosition
                checkedStates[selectedPosition] = true
                notifyItemChanged(selectedPosition)
            } else {
                // Later picks flip both the old row and the new row. For example, if row 0 is
                // checked and row 2 is tapped, row 0 becomes false and row 2 becomes true. Tapping
                // the already checked row flips it twice, so it stays checked.
                checkedStates[selectedPosition] = !checkedStates[selectedPosition]
                checkedStates[adapterPosition] = !checkedStates[adapterPosition]
                notifyItemChanged(selectedPosition)
                notifyItemChanged(adapterPosition)
                selectedPosition = adapterPosition
            }
        }
    }
}
