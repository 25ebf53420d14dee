/*
 * Writes a registration status (id, name, two flags and an activation timestamp) into a Parcel and
 * restores it field by field in matching order.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class CreditInfoRegisterStatusModel(
    val id: Int,
    val name: String,
    val activated: Boolean,
    val activationDate: Long,
    val hidden: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Each flag is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true, so both sides must keep this encoding.
        dest.writeInt(if (activated) 1 else 0)
        dest.writeLong(activationDate)
        dest.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreditInfoRegisterStatusModel> {
        /**
         * The order must match writeToParcel exactly: int, string, int, long, int. A shift of one
         * slot would misread the timestamp and the flags.
         */
        override fun createFromParcel(parcel: Parcel) = CreditInfoRegisterStatusModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<CreditInfoRegisterStatusModel?>(size)
    }
}
