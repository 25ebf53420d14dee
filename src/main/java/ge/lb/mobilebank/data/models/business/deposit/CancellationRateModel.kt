/*
 * Pairs a currency with a rate and parcels them as one string followed by one double. The Parcel
 * constructor reads them back in that same order.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class CancellationRateModel(
    val currency: String,
    val rate: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(rate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancellationRateModel> {
        override fun createFromParcel(parcel: Parcel): CancellationRateModel {
            return CancellationRateModel(parcel)
        }

        override fun newArray(size: Int): Array<CancellationRateModel?> {
            return arrayOfNulls(size)
        }
    }
}
