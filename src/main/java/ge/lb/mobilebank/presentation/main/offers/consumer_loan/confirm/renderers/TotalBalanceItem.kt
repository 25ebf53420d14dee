/*
 * Shows a titled total amount in an expandable-list child row, or hides the row's title, value and
 * divider when the total is not wanted. In bind, moreThanOneAmount alone chooses between those two
 * states, and it is parcelled as an int after the title and the amount.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.R

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import ge.lb.mobilebank.presentation.helper.formatAmount

class TotalBalanceItem(private val amountTitle: String, private val amount: Double, private val moreThanOneAmount: Boolean) :
    BaseViewHolder<TotalBalanceItem.ViewHolder>(), Parcelable {

    @SuppressLint("SetTextI18n")
    override fun bind(vh: ViewHolder) {
        // Holders can be reused. This branch sets isVisible back to true, so it does not depend on
        // the inflated layout starting with these views visible.
        if (moreThanOneAmount){
            vh.itemView.findViewById<TextView>(R.id.totalAmountTitle).isVisible = true
            vh.itemView.findViewById<TextView>(R.id.totalAmountValue).isVisible = true
            vh.itemView.findViewById<View>(R.id.totalAmountDivider).isVisible = true
            // With amountTitle "Total" and amount 1500.0, this shows "Total" and the formatted
            // 1500.0 followed by ₾.
            vh.itemView.findViewById<TextView>(R.id.totalAmountTitle).text = amountTitle
            vh.itemView.findViewById<TextView>(R.id.totalAmountValue).text = "${amount.formatAmount(2)} ₾"
        }else{
            // The hidden branch does not touch the texts, so a reused holder keeps its old values
            // behind the hidden views until a visible bind replaces them.
            vh.itemView.findViewById<TextView>(R.id.totalAmountTitle).isVisible = false
            vh.itemView.findViewById<TextView>(R.id.totalAmountValue).isVisible = false
            vh.itemView.findViewById<View>(R.id.totalAmountDivider).isVisible = false
        }
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountTitle)
        parcel.writeDouble(amount)
        /**
         * The flag is stored as 1 or 0, and createFromParcel turns any non-zero int back into
         * true; the order is string, double, int on both sides.
         */
        parcel.writeInt(if (moreThanOneAmount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun create(parent: ViewGroup) = ViewHolder(
            BaseViewHolder.inflateView(R.layout.item_loan_total_balance, parent)
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<TotalBalanceItem> {
            override fun createFromParcel(parcel: Parcel): TotalBalanceItem {
                return TotalBalanceItem(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TotalBalanceItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
