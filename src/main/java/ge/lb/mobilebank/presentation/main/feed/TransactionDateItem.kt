/*
 * Shows a date header row in the transaction feed. The Long date value is formatted by
 * formatDayMonthFullYear into the row's text on every bind. The parcel holds only that one Long,
 * written and read in matching order.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYear
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class TransactionDateItem(
        val date: Long
) : BaseViewHolder<TransactionDateItem.TransactionDateViewHolder>(), Parcelable {

    /**
     * The text is set from date on each bind, so a reused holder always shows this item's date.
     */
    override fun bind(vh: TransactionDateViewHolder) = with(vh.itemView) {
        findViewById<TextView>(R.id.transactionDateText).text = date.formatDayMonthFullYear()
        Unit
    }

    companion object TransactionDateFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDateItem> = object : Parcelable.Creator<TransactionDateItem> {

            // Reads the one long that writeToParcel wrote.
            override fun createFromParcel(p: Parcel) = TransactionDateItem(
                    date = p.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<TransactionDateItem>(size)
        }

        /**
         * Inflates item_transaction_date against the given parent and wraps it in the holder.
         */
        fun createViewHolder(parent: ViewGroup): TransactionDateViewHolder {
            val layoutView = Inflater.inflate(
                layoutId = R.layout.item_transaction_date,
                parent = parent
            )
            return TransactionDateViewHolder(itemView = layoutView)
        }

    }

    class TransactionDateViewHolder(itemView: View) : ChildViewHolder(itemView)

    override fun describeContents() = 0

    /**
     * Writes just the long, so a date of 0 round-trips as 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(date)
        Unit
    }

}
