/*
 * Holds one fee entry of a debit card product and passes it between Android components as a
 * Parcel. writeToParcel writes the six fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must change together. Product embeds a Price by
 * calling both directly.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val amount: Int,
    val currency: String,
    val feeTypeId: Int,
    val feeTypeNameGeo: String,
    val feeTypeNameLat: String,
    val isMain: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
        parcel.writeInt(feeTypeId)
        parcel.writeString(feeTypeNameGeo)
        parcel.writeString(feeTypeNameLat)
        // The flag is written as an int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isMain) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
