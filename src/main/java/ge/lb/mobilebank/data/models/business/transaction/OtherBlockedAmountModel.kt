/*
 * Describes an amount blocked on an account, identified by IBAN and optionally by a friendly name
 * and masked PAN. It serializes itself to and from a Parcel in one fixed field order.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class OtherBlockedAmountModel(
    val friendlyName: String?,
    val maskedPan: String?,
    val iban: String,
    val blockedDateTime: Long,
    val cause: String,
    val blockedAmount: Double,
    val blockedCurrency: String
) : Parcelable {

    /**
     * Field order and types match writeToParcel exactly. friendlyName and maskedPan are the only
     * strings allowed to be null; the rest throw on null at !!.
     */
    constructor(parcel: Parcel) : this(
        friendlyName = parcel.readString(),
        maskedPan = parcel.readString(),
        iban = parcel.readString()!!,
        blockedDateTime = parcel.readLong(),
        cause = parcel.readString()!!,
        blockedAmount = parcel.readDouble(),
        blockedCurrency = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendlyName)
        parcel.writeString(maskedPan)
        parcel.writeString(iban)
        parcel.writeLong(blockedDateTime)
        parcel.writeString(cause)
        parcel.writeDouble(blockedAmount)
        parcel.writeString(blockedCurrency)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherBlockedAmountModel> {
        override fun createFromParcel(parcel: Parcel): OtherBlockedAmountModel {
            return OtherBlockedAmountModel(parcel)
        }

        override fun newArray(size: Int): Array<OtherBlockedAmountModel?> {
            return arrayOfNulls(size)
        }
    }
}
