/*
 * Holds an amount with its currency code and formats the pair for display. It implements
 * Parcelable by hand, and CREATOR reads the fields in the order writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

@SuppressLint("ParcelCreator")
data class AmountModel(
    val amount: Double,
    val currency: String
) : Parcelable {

    override fun toString(): String {
        // The result is the amount formatted to 2 fraction digits, a space, then the symbol
        // AppHelper maps the currency code to.
        return "${amount.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountModel> = object : Parcelable.Creator<AmountModel> {
            // The double is read first and the string second, matching writeToParcel. currency is
            // non-null, so !! throws if the parcel holds null there.
            override fun createFromParcel(source: Parcel) = AmountModel(
                source.readDouble(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<AmountModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(currency)
    }
}
