/*
 * Hand-written Parcelable for a product fee: the secondary constructor reads the five fields in
 * the same order writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class PriteRixProductFeeDTO(
    val amount: Double,
    val currency: String,
    val feeTypeNameGeo: String,
    val feeTypeNameLat: String,
    val isMain: Boolean
) : Parcelable {
    /**
     * The three strings are asserted non-null, so a Parcel holding a null one throws on read.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readDouble(),
        currency = parcel.readString()!!,
        feeTypeNameGeo = parcel.readString()!!,
        feeTypeNameLat = parcel.readString()!!,
        isMain = parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeString(feeTypeNameGeo)
        parcel.writeString(feeTypeNameLat)
        // isMain is stored as an int, 1 or 0, and the reader counts any non-zero int as true.
        parcel.writeInt(if (isMain) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriteRixProductFeeDTO> {
        override fun createFromParcel(parcel: Parcel) = PriteRixProductFeeDTO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PriteRixProductFeeDTO>(size)
    }
}
