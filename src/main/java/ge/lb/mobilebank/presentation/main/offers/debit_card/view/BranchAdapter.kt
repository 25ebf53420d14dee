/*
 * Shows a list of branches as radio-button rows and keeps at most one row marked as selected. The
 * fragment supplies the click callback and replaces the list through setItems. Each bind checks
 * the radio button only for the row whose position equals selectedPosition. A row click reports
 * its branch, rebinds both affected rows and then stores the new position.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BranchItemBinding
import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche

class BranchAdapter(
    private val onItemClick: (data: Branche) -> Unit
) : RecyclerView.Adapter<BranchAdapter.BranchViewHolder>() {

    private var branches: List<Branche> = emptyList()
    /**
     * Null means no row is selected, and setItems resets it so that a new list starts with every
     * row unchecked.
     */
    private var selectedPosition: Int? = null

    override fun getItemCount(): Int = branches.size

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        holder.bind(selectedPosition == position, branches[position]) {
            onItemClick(branches[position])
            // Refresh the clicked row and the previously selected one (row 0 when none was selected)
            notifyItemChanged(holder.adapterPosition)
            notifyItemChanged(selectedPosition ?: 0)
            // This is stored after the notify calls; the rebinds run on a later layout pass. With
            // selectedPosition 2 and a click on row 5, rows 5 and 2 are rebound, and row 5 then
            // binds as checked.
            selectedPosition = holder.adapterPosition
        }
    }

    fun setItems(items: List<Branche>) {
        selectedPosition = null
        branches = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
        return BranchViewHolder(BranchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class BranchViewHolder(private val binding: BranchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(selected: Boolean, item: Branche, onItemClick: () -> Unit) {
            binding.radioButton.isChecked = selected
            binding.tvCityTitle.text = item.name
            binding.container.setOnClickListener {
                onRowClick(onItemClick, it)
            }
        }

        private fun onRowClick(onItemClick: () -> Unit, it: View) {
            binding.radioButton.isChecked = !binding.radioButton.isSelected
            onItemClick()
        }
    }
}
