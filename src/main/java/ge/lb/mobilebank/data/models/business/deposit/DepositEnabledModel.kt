/*
 * Pairs an integer code with an optional name as a Parcelable, written as an int followed by a
 * string.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositEnabledModel(
    val code: Int,
    val name: String?
) : Parcelable {
    /**
     * Reads in write order; the name may come back null, because Parcel.writeString accepts null
     * and readString returns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositEnabledModel> {
        override fun createFromParcel(parcel: Parcel): DepositEnabledModel {
            return DepositEnabledModel(parcel)
        }

        override fun newArray(size: Int): Array<DepositEnabledModel?> {
            return arrayOfNulls(size)
        }
    }
}
