/*
 * A product limit that can travel in a Parcel: an amount in a currency, typeNameGeo and
 * typeNameLat, and whether it is the main limit. CREATOR builds it through the Parcel constructor,
 * which reads the fields back in the order that writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class PriteRixProductLimitDTO(
    val limitAmount: Double,
    val limitCurrency: String,
    val typeNameGeo: String,
    val typeNameLat: String,
    val isMain: Boolean
) : Parcelable {
    /**
     * Reads in write order. readString()!! throws if the parcel holds a null where a non-null name
     * or currency is expected.
     */
    constructor(parcel: Parcel) : this(
        limitAmount = parcel.readDouble(),
        limitCurrency = parcel.readString()!!,
        typeNameGeo = parcel.readString()!!,
        typeNameLat = parcel.readString()!!,
        isMain = parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(limitAmount)
        parcel.writeString(limitCurrency)
        parcel.writeString(typeNameGeo)
        parcel.writeString(typeNameLat)
        // The Boolean is written as an int, 1 or 0. The constructor reads any non-zero value as
        // true.
        parcel.writeInt(if (isMain) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriteRixProductLimitDTO> {
        override fun createFromParcel(parcel: Parcel) = PriteRixProductLimitDTO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PriteRixProductLimitDTO>(size)
    }
}
