/*
 * Holds one cashback category's accumulated amount and rate, and turns it into an Android Parcel
 * and back. The parcel constructor must read fields in the same order that writeToParcel writes
 * them: name, id, change flag, percent, amount, by-category flag.
 */
package ge.lb.mobilebank.data.models.business.cashback

import android.os.Parcel
import android.os.Parcelable

data class  CashbackAccumulatedAmountModel(
    val categoryName: String,
    val categoryId: Int,
    val canChangeCategory: Boolean,
    val percent: Double,
    val amount: Double,
    val accumulatedAmountByCategory: Boolean
) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string where the name is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeInt(categoryId)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (canChangeCategory) 1 else 0)
        parcel.writeDouble(percent)
        parcel.writeDouble(amount)
        parcel.writeInt(if (accumulatedAmountByCategory) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackAccumulatedAmountModel> = object : Parcelable.Creator<CashbackAccumulatedAmountModel> {
            override fun createFromParcel(`in`: Parcel): CashbackAccumulatedAmountModel {
                return CashbackAccumulatedAmountModel(`in`)
            }

            override fun newArray(size: Int): Array<CashbackAccumulatedAmountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
