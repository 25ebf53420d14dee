/*
 * Lists penalties as checkable rows, each PenaltyModel wrapped in a PenaltyViewModel that keeps
 * its checked state, and puts a loading footer row after them until hideFooter is called.
 * addPenalties appends each batch as it arrives. The footer always sits at index penalties.size,
 * and both getItemViewType and onBindViewHolder test for that index. A checkbox change made by the
 * user updates that row's model and tells the listener whether any row is now checked, and
 * getCheckedPenalties reads the selection back.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyViewModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.list.holders.LoadingViewHolder

import kotlinx.android.synthetic.main.item_penalty.view.*

/**
 * onBindViewHolder sets the checkbox state from code when a view is reused.
 * isCheckedByCode marks that binding, so the change listener does not treat it
 * as a user selection.
 */
class PenaltiesRVAdapter(private val selectedListener:(checked:Boolean) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    private val penalties: MutableList<PenaltyViewModel> = mutableListOf()
    // Loading footer shown after the items until hideFooter() is called
    private var footerVisible = true
    fun addPenalties(penalties: List<PenaltyModel>) {
        val from = this.penalties.size
        this.penalties.addAll(penalties.map { penalty -> PenaltyViewModel(penalty) })
        // New rows go in before the footer: with 3 rows and a batch of 2, from is 3, positions 3
        // and 4 are inserted, and the footer moves to 5.
        notifyItemRangeInserted(from, penalties.size)
    }

    fun getCheckedPenalties():List<PenaltyModel>
    {
        return penalties.filter { it.isChecked }.map { it.penalty }
    }

    override fun getItemViewType(position: Int): Int {
        // When the footer is hidden the count equals penalties.size, so no position reaches this
        // footer type.
        return if (position == penalties.size) 19 else 0
    }

    override fun getItemCount():Int
    {
        return penalties.size + if(footerVisible) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 19) LoadingViewHolder.create(parent)
                 else PenaltyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_penalty, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideFooter()
    {
        footerVisible = false
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has no data to bind.
        if (position == penalties.size) return

        val pv = penalties[position]
        val penalty: PenaltyModel = pv.penalty
        holder.itemView.tvName.text = penalty.name
        holder.itemView.tvProviderId.text = "id: ${penalty.providerId}"
        holder.itemView.tvDescription.text = penalty.description
        holder.itemView.ivIcon.loadImage(penalty.imageUrl)
        holder.itemView.tvAmount.text =
            "${penalty.paymentData.amount.formatAmount(2)} ${holder.itemView.context.getString(R.string.gel_symbol)}"
        pv.isCheckedByCode =true
        holder.itemView.cbSelected.isChecked = pv.isChecked

        // The flag is cleared right after the assignment, so later taps by the user are recorded
        // again.
        pv.isCheckedByCode =false
    }

    inner class PenaltyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        init
        {
            view.cbSelected
                    .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> onCheckedChanged(buttonView, isChecked) }
        }

        private fun onCheckedChanged(buttonView:CompoundButton?, isChecked:Boolean)
        {
            // A holder with no adapter position would index penalties with -1, so the change is
            // ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val pv = penalties[adapterPosition]

            if (pv.isCheckedByCode) return

            pv.isChecked =isChecked
            // With two rows checked, unchecking one still reports true, and only clearing the last
            // one reports false.
            selectedListener.invoke(penalties.any { it.isChecked })
        }
    }
}
