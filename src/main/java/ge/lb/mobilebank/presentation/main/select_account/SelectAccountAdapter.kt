/*
 * Binds accounts to rows and reports taps through one callback, whose Boolean says whether the
 * badge or the row was tapped. setItems replaces the list whole. The constructor flags decide what
 * a row shows: the badge only when isFavoriteVisible, badge taps only when allowsTransfer, and the
 * highlight only on the row whose id equals selectedId.
 */
package ge.lb.mobilebank.presentation.main.select_account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel

/**
 * Rows of SelectAccountActivity. A tap on a row chooses its account; where the favourite shows and
 * may be changed, a tap on the row's badge reports the account as disabled, which the screen turns
 * into the primary-account confirmation.
 */
class SelectAccountAdapter(
    private val onClick: (AccountModel, Boolean) -> Unit,
    private val selectedId: Int?,
    private val isSelectMode: Boolean,
    private val selectable: Boolean,
    private val allowsTransfer: Boolean,
    private val isFavoriteVisible: Boolean,
    private val loadDeposits: Boolean
) : RecyclerView.Adapter<SelectAccountAdapter.AccountViewHolder>() {

    /**
     * The adapter's own copy; setItems clears and refills it, so later changes to the caller's
     * list are not seen.
     */
    private val items = arrayListOf<AccountModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<AccountModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Reports whether any listed account is already primary; an empty list gives false.
     */
    fun hasPrimarySelected(): Boolean = items.any { it.primary }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AccountViewHolder, i: Int) {
        val item = items[i]
        holder.itemView.findViewById<TextView>(R.id.tvAccountName).text = item.friendlyName
        holder.itemView.findViewById<TextView>(R.id.tvAccountType).text = item.iban
        val badge = holder.itemView.findViewById<TextView>(R.id.tv_item_account_badge)
        badge.visibility = if (isFavoriteVisible) View.VISIBLE else View.GONE
        // A primary account shows the primary label, while the others offer to be made primary.
        badge.setText(if (item.primary) R.string.account_badge_primary else R.string.account_badge_make_primary)
        // With allowsTransfer false, the badge stays visible but a tap on it does nothing.
        badge.setOnClickListener { if (allowsTransfer) onClick(item, true) }
        // Set on every bind so a recycled row drops a highlight left from its previous account.
        holder.itemView.isSelected = item.id == selectedId
        holder.itemView.setOnClickListener { onClick(item, false) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AccountViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_account_redesign, parent, false)
        return AccountViewHolder(itemView)
    }

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
