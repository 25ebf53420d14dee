/*
 * Holds the amount and term bounds for a new credit card and parcels them as four ints.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class NewCreditCardConfigModel(
    val maxAmount: Int,
    val maxTerm: Int,
    val minAmount: Int,
    val minTerm: Int
) : Parcelable {
    /**
     * The ints are read back by position in the order maxAmount, maxTerm, minAmount, minTerm, and
     * writeToParcel must keep that order. Nothing in the parcel names the fields, so swapping any
     * two writes would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxAmount)
        parcel.writeInt(maxTerm)
        parcel.writeInt(minAmount)
        parcel.writeInt(minTerm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCreditCardConfigModel> {
        override fun createFromParcel(parcel: Parcel): NewCreditCardConfigModel {
            return NewCreditCardConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<NewCreditCardConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
