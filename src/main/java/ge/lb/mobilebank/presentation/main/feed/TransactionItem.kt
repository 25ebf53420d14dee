/*
 * Shows one transaction row: status icon, amount with currency symbol, colour and background, and
 * description. bindWithListener sets a row click handler and then calls bind. Status is compared
 * with TransactionStatus ordinals, so the model holds status as an int and depends on the enum's
 * order. Parceling delegates to TransactionModel.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionStatus
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.AppHelper.getAmountColor
import ge.lb.mobilebank.presentation.helper.AppHelper.getIncomeBackground
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class TransactionItem(
        val transaction: TransactionModel
) : BaseViewHolder<TransactionItem.TransactionViewHolder>(), Parcelable {

    @SuppressLint("SetTextI18n")
    override fun bind(vh: TransactionViewHolder) = with(vh.itemView) {
        // Pending status wins over the sign, so a pending transaction shows ic_pending whatever
        // its amount. Otherwise an amount of 0 or more, including zero, shows ic_income and a
        // negative one shows ic_expenses. For example, a completed -20.0 gets ic_expenses.
        val icon = if (transaction.status == TransactionStatus.PENDING.ordinal) {
            R.drawable.ic_pending
        } else {
            if (transaction.amount >= 0) R.drawable.ic_income else R.drawable.ic_expenses
        }

        // Pending rows use the pending yellow, and all others get getAmountColor by amount. The
        // background below is still chosen by amount even when the row is pending.
        val color = if (transaction.status == TransactionStatus.PENDING.ordinal) 
            ContextCompat.getColor(context, R.color.yellow_pending)
        else getAmountColor(context, transaction.amount)

        findViewById<AppCompatImageView>(R.id.transactionStatusIcon).setImageResource(icon)
        findViewById<TextView>(R.id.transactionAmountText).setTextColor(color)
        findViewById<TextView>(R.id.transactionAmountText).background =
                getIncomeBackground(context, transaction.amount)
        findViewById<TextView>(R.id.transactionDescriptionText).text = transaction.description

        // The formatted amount is followed by a space and the symbol from currencyToSymbol.
        findViewById<TextView>(R.id.transactionAmountText).text =
                transaction.amount.formatAmount(
                        
                        2
                ) + " ${currencyToSymbol(transaction.currency)}"
        Unit
    }

    /**
     * The click listener covers the whole row. Only a COMPLETED transaction forwards the click,
     * and any other status ignores it. bind does not touch the listener, so setting it before bind
     * is fine.
     */
    fun bindWithListener(vh: TransactionViewHolder, listener: TransactionActionListener) = with(vh.itemView) {
        setOnClickListener { 
            if (transaction.status == TransactionStatus.COMPLETED.ordinal) {
                listener.onTransactionClick(transaction)
            }
        }
        bind(vh)
    }

    companion object TransactionFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionItem> = object : Parcelable.Creator<TransactionItem> {

            // Reads the model through its own CREATOR, matching writeToParcel.
            override fun createFromParcel(p: Parcel) = TransactionItem(
                    transaction = TransactionModel.CREATOR.createFromParcel(p)
            )

            override fun newArray(size: Int) = arrayOfNulls<TransactionItem>(size)
        }

        /**
         * Inflates item_transaction against the given parent and wraps it in the holder.
         */
        fun createViewHolder(parent: ViewGroup): TransactionViewHolder {
            val layoutView = Inflater.inflate(
                layoutId = R.layout.item_transaction,
                parent = parent
            )
            return TransactionViewHolder(itemView = layoutView)
        }

    }

    class TransactionViewHolder(itemView: View) : ChildViewHolder(itemView)

    override fun describeContents() = 0

    /**
     * Delegates to the model so the written layout is exactly what TransactionModel's CREATOR
     * reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        transaction.writeToParcel(dest, flags)
        Unit
    }

}
