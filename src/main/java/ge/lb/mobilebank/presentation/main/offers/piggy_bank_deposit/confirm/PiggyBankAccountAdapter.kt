/*
 * Shows piggy bank accounts in a RecyclerView, each row with an optional friendly name and the
 * IBAN followed by the ₾ sign. updateItems replaces the whole list and redraws every row.
 * isDetails is fixed at construction and hides the friendly name in all rows.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel

class PiggyBankAccountAdapter(
    private val isDetails: Boolean
) : RecyclerView.Adapter<PiggyBankAccountAdapter.AccountViewHolder>(){

    /**
     * The adapter keeps its own copy of the items, so later changes to the list passed to
     * updateItems do not reach it.
     */
    private val items = arrayListOf<PiggyBankAccountModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<PiggyBankAccountModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    //region Overrides

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, i: Int) {
        // In details mode, or with a blank friendly name, the label is hidden. Because views are
        // recycled, the label is made visible again when bound to a named item.
        if (items[i].friendlyName.isEmpty() || isDetails) {
            holder.itemView.findViewById<TextView>(R.id.friendlyNameText).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.friendlyNameText).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.friendlyNameText).text = items[i].friendlyName
        }
        // The IBAN text is cleared and then set, and the ₾ sign is added to every row whatever the
        // account.
        holder.itemView.findViewById<TextView>(R.id.ibanText).text = ""
        holder.itemView.findViewById<TextView>(R.id.ibanText).text =
            "${items[i].iban} ₾"
    }

    /**
     * Each row inflates item_confirm_piggy_bank_account. The holder keeps no view references, so
     * the views are looked up again on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AccountViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_piggy_bank_account, parent, false)
        return AccountViewHolder(itemView)
    }

    //endregion

    //region ViewHolder

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //endregion
}
