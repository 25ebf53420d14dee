/*
 * Describes a recurring fee with its amount, currency, fee type and two forms of the fee type
 * name. It copies these field by field to and from a Parcel in one fixed order.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class PeriodicalCommission(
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
        // isMain is stored as an int, with true written as 1 and false as 0. createFromParcel
        // treats any non-zero value as true.
        parcel.writeInt(if (isMain) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeriodicalCommission> {
        override fun createFromParcel(parcel: Parcel): PeriodicalCommission {
            return PeriodicalCommission(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeriodicalCommission?> {
            return arrayOfNulls(size)
        }
    }
}
