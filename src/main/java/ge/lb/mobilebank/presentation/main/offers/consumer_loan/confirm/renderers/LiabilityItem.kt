/*
 * Renders one liability entry as a child row of an expandable list and can be sent through a
 * Parcel. create inflates the liability row layout into a ChildViewHolder. bind fills its two text
 * views from the four constructor values: a title-cased loan type as the label, and the amount
 * with its currency and institute as the value. writeToParcel and CREATOR must keep the same field
 * order for the object to be rebuilt.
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

import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

class LiabilityItem(private val amount: Double, private val liabilityCurrency: String, private val loanType: String, private val financialInstituteName: String) :
    BaseViewHolder<LiabilityItem.ViewHolder>(), Parcelable {


    @SuppressLint("SetTextI18n")
    override fun bind(vh: ViewHolder) {
        // Capitalize the first letter of every word of the loan type
        val titleText =
            loanType.split(" ")
                .map { word ->
                    if (word.isNotEmpty()) {
                        // Splitting on single spaces keeps empty pieces for repeated spaces, so
                        // "car  loan" becomes ["car", "", "loan"] and then "Car  Loan" with both
                        // spaces kept; only the first character changes, and the rest keeps its
                        // case.
                        word[0]
                            .uppercaseChar()
                            .toString() + word.substring(1)
                    } else {
                        word
                    }
                }
                .joinToString(" ")
        vh.itemView.findViewById<TextView>(R.id.liabilityTitle).text = "$titleText:"
        // The currency code is turned into a symbol by AppHelper.currencyToSymbol, and the
        // embedded newline puts the institute name on a second line under the amount.
        vh.itemView.findViewById<TextView>(R.id.liabilityValue).text = "${amount.formatAmount(2)} ${AppHelper.currencyToSymbol(liabilityCurrency)} \n$financialInstituteName"
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * The order is double, currency, loan type, institute; createFromParcel reads back in
         * exactly this order, since a Parcel carries no field names.
         */
        parcel.writeDouble(amount)
        parcel.writeString(liabilityCurrency)
        parcel.writeString(loanType)
        parcel.writeString(financialInstituteName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun create(parent: ViewGroup) = ViewHolder(
            BaseViewHolder.inflateView(R.layout.item_confirm_liability, parent)
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiabilityItem> {
            override fun createFromParcel(parcel: Parcel): LiabilityItem {
                return LiabilityItem(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LiabilityItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
