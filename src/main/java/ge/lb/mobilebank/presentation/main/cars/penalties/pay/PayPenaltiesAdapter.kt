/*
 * Builds the pay screen's list from four row kinds: an account header at position 0, one row per
 * penalty, a total row only when there are at least two penalties, and the pay button last.
 * Positions come from the penalty count alone, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on this layout. The header and button rows call the listeners given
 * in the constructor, and the account shown in the header is held here and read back through
 * account.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.presentation.helper.bindAccount
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage

class PayPenaltiesAdapter(
    private val payClickListener: () -> Unit,
    private val accountClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids. getItemViewType returns them and onCreateViewHolder maps each one to a
     * layout.
     */
    private val totalViewType = 0
    private val penaltyViewType = 1
    private val payButtonViewType = 2
    private val accountHeaderViewType = 3

    val account: AccountModel?
        get() = selectedAccount

    private var selectedAccount: AccountModel? = null

    private val penalties = ArrayList<PenaltyModel>()

    /**
     * Only the header row shows the account, and it always sits at position 0, so only that row is
     * redrawn.
     */
    fun setAccount(accountModel: AccountModel) {
        selectedAccount = accountModel
        notifyItemChanged(0)
    }

    // The total row is only shown when there is more than one penalty
    override fun getItemCount(): Int {
        // Example: three penalties give 6 rows (header, three penalties, total, button). One
        // penalty gives 3 rows, and none gives 2, just the header and the button.
        return if (penalties.size > 1) {
            penalties.size + 3
        } else {
            penalties.size + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three penalties, position 0 is the header, 5 the button, 4 the total and 1 to 3 the
        // penalties. With one penalty the else branch makes 0 the header, 2 the button and 1 the
        // penalty.
        return if (penalties.size > 1) {
            when (position) {
                0 -> accountHeaderViewType
                penalties.size + 2 -> payButtonViewType
                penalties.size + 1 -> totalViewType
                else -> penaltyViewType
            }
        } else {
            when (position) {
                0 -> accountHeaderViewType
                penalties.size + 1 -> payButtonViewType
                else -> penaltyViewType
            }
        }
    }

    /**
     * Copies the items into this adapter's own list, so later changes to the caller's list don't
     * appear until setPenalties is called again. Every row is redrawn because both the row count
     * and the presence of the total row can change.
     */
    fun setPenalties(items: List<PenaltyModel>) {
        penalties.clear()
        penalties.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            totalViewType -> {
                // The total is the sum of each penalty's paymentData.amount; for example 20.0 and
                // 35.5 add up to 55.5 before formatAmount(2) is applied.
                var total = 0.0
                penalties.forEach {
                    total += it.paymentData.amount
                }
                holder.itemView.findViewById<TextView>(R.id.tvTotalAmount).text =
                    total.formatAmount(2) + " " + holder.itemView.context.getString(R.string.gel_symbol)
            }
            penaltyViewType -> {
                // Subtracts one because the header holds position 0, so position 1 shows
                // penalties[0].
                val penaltyModel = penalties[position - 1]
                holder.itemView.findViewById<TextView>(R.id.tvName).text = penaltyModel.name
                holder.itemView.findViewById<TextView>(R.id.tvId).text = "ID: ${penaltyModel.providerId}"
                holder.itemView.findViewById<TextView>(R.id.tvDescription).text = penaltyModel.description
                holder.itemView.findViewById<ImageView>(R.id.ivIcon).loadImage(penaltyModel.imageUrl)
                holder.itemView.findViewById<TextInputEditText>(R.id.etAmount)
                    .setText(penaltyModel.paymentData.amount.formatAmount(2))
            }
            // Until setAccount has been called, the header row is left unbound.
            accountHeaderViewType -> if (selectedAccount != null) {
                account!!.bindAccount(
                    accountName = holder.itemView.findViewById(R.id.tvAccountName),
                    accountNumber = holder.itemView.findViewById(R.id.tvAccountNumber),
                    accountAmount = holder.itemView.findViewById(R.id.tvAccountAmount),
                    accountIcon = holder.itemView.findViewById(R.id.ivAccountIcon),
                    accountCards = listOf(
                        holder.itemView.findViewById(R.id.ivFirstCard),
                        holder.itemView.findViewById(R.id.ivSecondCard),
                        holder.itemView.findViewById(R.id.ivThirdCard),
                    )
                )
            }
        }
    }

    /**
     * Click listeners are attached once, when the holder is created, so recycled rows keep them
     * without rebinding.
     */
    inner class PayButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<Button>(R.id.btnPay).setOnClickListener {
                payClickListener.invoke()
            }
        }
    }

    inner class AccountHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.clAccount).setOnClickListener {
                accountClickListener.invoke()
            }
        }
    }

    inner class PenaltyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class TotalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            totalViewType -> TotalViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_total_amount, parent, false)
            )
            payButtonViewType -> PayButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pay_btn, parent, false)
            )
            accountHeaderViewType -> AccountHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_utility_head, parent, false)
            )
            else -> PenaltyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pay_penalty, parent, false)
            )
        }
    }
}
