/*
 * Shows the loan parameters as one child row of an expandable list and makes them Parcelable:
 * amount, duration in months, payment day, and a contact person with a number. create inflates the
 * parameter layout, and bind copies each constructor value into its own TextView. The Parcel
 * layout is one double, two ints and two strings, and CREATOR reads them back in that order.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.R

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import ge.lb.mobilebank.presentation.helper.formatAmount

class ParameterItem(private val loanAmount: Double, private val loanDuration: Int, private var paymentDay: Int,private val contactPerson: String, private val contactPersonNumber: String) : BaseViewHolder<ParameterItem.ViewHolder>(), Parcelable{
    @SuppressLint("SetTextI18n")
    override fun bind(vh: ViewHolder) {
        // The amount is labelled with a fixed ₾ sign; this item stores no currency value.
        vh.itemView.findViewById<TextView>(R.id.loanAmountValue).text = "${loanAmount.formatAmount(2)} ₾"
        // The month word comes from the view's context, so it follows the app's resources; for
        // example, a loanDuration of 24 shows as 24 followed by the R.string.month text.
        vh.itemView.findViewById<TextView>(R.id.loanDurationValue).text = "$loanDuration ${vh.itemView.context.getString(R.string.month)}"
        // paymentDay is shown as a bare number, with no formatting.
        vh.itemView.findViewById<TextView>(R.id.paymentDayValue).text = "${paymentDay}"
        vh.itemView.findViewById<TextView>(R.id.contactPersonValue).text = contactPerson
        vh.itemView.findViewById<TextView>(R.id.contactPersonNumberValue).text = contactPersonNumber

    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(loanAmount)
        parcel.writeInt(loanDuration)
        parcel.writeInt(paymentDay)
        parcel.writeString(contactPerson)
        parcel.writeString(contactPersonNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun create(parent: ViewGroup) = ViewHolder(
            BaseViewHolder.inflateView(R.layout.item_loan_request_parameter, parent)
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParameterItem> {
            override fun createFromParcel(parcel: Parcel): ParameterItem {
                return ParameterItem(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ParameterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
