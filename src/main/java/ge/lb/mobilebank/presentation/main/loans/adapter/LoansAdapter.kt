/*
 * Lays out a total row at position 0, followed by one row per loan, so each loan sits one position
 * after its list index. setLoans replaces the list and sums the GEL amounts into the total. The
 * total row reads the balance flag through the getter and changes it through the setter. Both
 * lambdas are lateinit, so they must be set before the first total row is bound. A tap reports the
 * loan's list index rather than its adapter position.
 */
package ge.lb.mobilebank.presentation.main.loans.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class LoansAdapter(private val productClickListener: ProductClickListener) : RecyclerView.Adapter<LoanViewHolder>() {
    /**
     * Private copy of the loans; setLoans clears it and refills it, so later changes to the
     * caller's list do not affect the adapter.
     */
    private val loans = mutableListOf<LoanModel>()
    /**
     * Overwritten from showGetter each time the total row is bound.
     */
    private var showBalance = true

    private lateinit var showSetter: (Boolean) -> Unit

    /**
     * Sum of outstandingPrincipalAmountInGel over all loans. For example, loans of 100.0 and 250.5
     * give 350.5.
     */
    private var totalBalance = 0.0

    /**
     * Use this interface to inspect the display balance before binding the first holder
     */
    fun setShowGetter(get: () -> Boolean) {
        showGetter = get
    }

    private lateinit var showGetter: () -> Boolean

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        // Only position 0 gets type 1, and only when there is at least one loan.
        if (getItemViewType(position) == 1) {
            // First item is the total
            showBalance = showGetter()
            AppHelper.bindBalanceToggle(holder, totalBalance, showBalance, showSetter)

            holder.totalView?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_color_primary))
        } else {
            if (position == 0) {
                // Holders are reused, so the margin is set on both branches; otherwise a recycled
                // row could keep the other row's margin.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.topMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin)
            } else {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.topMargin = 0
            }
            // The total row shifts loans by one, so position 1 shows loans[0].
            val loan = loans[position - 1]
            // bind the holder data with the data model
            holder.amountView?.text = loan.outstandingPrincipalAmount.formatAmount(2) +
                    " " +
                    AppHelper.currencyToSymbol(loan.currency)
            holder.typeView?.text = loan.categoryName
            holder.titleView?.text = loan.friendlyName

            // The icon is set on both branches, because a reused holder may still show the
            // previous loan's overdue state.
            if (loan.inOverdue){
                holder.itemView.findViewById<ImageView>(R.id.ivOverdue).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivOverdue).visibility = View.GONE
            }

            val image: AppCompatImageView = holder.itemView.findViewById(R.id.ivDebitIcon)
            image.loadImage(loan.product.imageUrl)

            // Fires onProductClick with the position of the selected loan and it's overdue state
            holder.itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row was bound. The
                // total row is subtracted, so adapter position 3 reports index 2.
                productClickListener.onProductClick(holder.adapterPosition - 1, loan.inOverdue)
            }
        }
    }

    override fun getItemCount(): Int {
        // With no loans there is no total row either, so the list is empty.
        if (loans.size == 0) {
            return 0
        }

        return (loans.size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemCount == 1) {
            0
        } else if (position == 0){
            1
        } else if (position == itemCount - 1) {
            0
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        //binding holder object with the loan row
        // (the row views becomes the child views of the holder itemView)
        val view = if (viewType == 0) {
            inflater.inflate(R.layout.item_account_redesign, parent, false)
        } else {
            inflater.inflate(R.layout.item_total_balance_redesign, parent, false)
        }
        return LoanViewHolder(view)
    }

    /**
     * Rebinds all items, including the total balance
     */
    fun refresh() {
        // Keeps the loans and the stored total, and only triggers a new bind, so the total row
        // reads the balance flag again.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoans(loans: List<LoanModel>) {
        this.loans.clear()
        this.loans.addAll(loans)
        // Reset before summing so repeated calls replace the total instead of adding to it.
        totalBalance = 0.0
        this.loans.forEach {
            totalBalance += it.outstandingPrincipalAmountInGel
        }
        notifyDataSetChanged()
    }

    fun setShowSetter(set: (Boolean) -> Unit) {
        showSetter = set
    }
}
