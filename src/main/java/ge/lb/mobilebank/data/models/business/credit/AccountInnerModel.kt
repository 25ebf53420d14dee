/*
 * Holds one account's id, currency and primary flags so Android can pass it in a Parcel. The
 * private Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business.credit

import android.os.Parcel
import android.os.Parcelable

data class AccountInnerModel(val accountId: Int, val currency: String, val primary:Boolean, val canBePrimary:Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountInnerModel> {
        override fun createFromParcel(parcel: Parcel): AccountInnerModel {
            return AccountInnerModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountInnerModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Booleans are read back as ints, and any nonzero value counts as true. The !! on currency
     * throws if the parcel holds a null string there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(accountId)
        writeString(currency)
        writeInt(if (primary) 1 else 0)
        writeInt(if (canBePrimary) 1 else 0)
    }
}
