/*
 * Adapts a list of deposits into a RecyclerView with a total-balance header on top. setDeposits
 * copies the list, sums balanceGel into the header total and redraws. Binding then maps adapter
 * positions to list indices by skipping the header. The header's balance visibility is read from
 * and written to the caller through two lambdas, and row clicks report the deposit index and its
 * expired state to the click listener.
 */
package ge.lb.mobilebank.presentation.main.deposits.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class DepositsAdapter(  private val productClickListener: ProductClickListener) :
    RecyclerView.Adapter<DepositViewHolder>() {

    private var deposits: MutableList<DepositModel> = mutableListOf()
    /**
     * Sum of every deposit's balanceGel, shown in the header; rebuilt from zero on each
     * setDeposits.
     */
    private var totalBalance: Double = 0.0
    private var show: Boolean = true
    /**
     * Both lambdas must be set before the header binds, or reading the lateinit property throws.
     */
    private lateinit var setShow: (show: Boolean) -> Unit
    private lateinit var getShow: () -> Boolean


    fun setShowProvider(get: () -> Boolean) {
        this.getShow = get
    }

    fun setShowListener(set: (show: Boolean) -> Unit) {
        this.setShow = set
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DepositViewHolder, position: Int) {

        if (getItemViewType(position) == 1) {

            // Read again on every header bind, so a flag changed elsewhere shows after refresh.
            show = getShow()
            AppHelper.bindBalanceToggle(holder, totalBalance, show, setShow)

        } else {

            val parms = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            parms.topMargin =
                if (position == 0) holder.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin) else 0

            // Deposit rows start at adapter position 1, behind the header: with 3 deposits,
            // positions 1, 2 and 3 read indices 0, 1 and 2.
            val pos = if (position == 0) position else position - 1
            val deposit = deposits[pos]

            holder.getBalanceView()?.text =
                "${deposit.balance.formatAmount(2)} ${AppHelper.currencyToSymbol(deposit.currency)}"

            holder.getTypeView()?.text = deposit.typeName
            holder.getNameView()?.text = deposit.name

            // A deposit counts as expired if any of its alerts has type DepositExpired. It then
            // gets the overdue icon at the end of its name.
            val hasExpired = deposit.alerts.any { it.alertType == "DepositExpired"}
            holder.getNameView()?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hasExpired) R.drawable.ic_in_overdue else 0,
                0
            )

            holder.itemView.findViewById<AppCompatImageView>(R.id.ivDebitIcon).loadImage(deposit.imageUrl)

            holder.itemView.setOnClickListener {

                // The index comes from adapterPosition at click time rather than the bound
                // position, so it follows the row if it has moved.
                val pos = if (position == 0) holder.adapterPosition else holder.adapterPosition - 1
                productClickListener.onProductClick(pos, hasExpired)
            }
        }
    }

    override fun getItemCount(): Int {
        // No header when the list is empty; otherwise one extra item for it.
        return if (deposits.size == 0) {
            0
        } else deposits.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        // Type 1 is the header at position 0, and type 0 is a deposit row.
        return if (itemCount == 1) 0 else {
            when (position) {
                0 -> 1
                itemCount - 1 -> 0
                else -> 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // When itemCount is 0, the not-found layout is inflated instead of a row or header.
        val view = if (itemCount == 0)
            inflater.inflate(R.layout.records_not_found, parent, false)
        else when (viewType) {
            0 -> inflater.inflate(R.layout.item_account_redesign, parent, false)
            else -> inflater.inflate(R.layout.item_total_balance_redesign, parent, false)
        }

        return DepositViewHolder(view)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setDeposits(loans: List<DepositModel>) {

        this.deposits.clear()
        this.deposits.addAll(loans)

        this.totalBalance = 0.0
        deposits.forEach {

            this.totalBalance += it.balanceGel
        }

        notifyDataSetChanged()
    }
}
