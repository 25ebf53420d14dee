/*
 * Holds a session identifier, an optional one-time code and a validation identifier, parcelled as
 * three strings that the Parcel constructor reads back in the same order.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class UnblockCardRequestModel(
    val sessionId: String,
    val otp: String?,
    val validationId: String
) : Parcelable {
    /**
     * Only the middle slot, otp, may read back null; sessionId and validationId throw through !!
     * if null.
     */
    constructor(parcel: Parcel) : this(
        sessionId = parcel.readString()!!,
        otp = parcel.readString(),
        validationId = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(otp)
        parcel.writeString(validationId)
    }

    companion object CREATOR : Parcelable.Creator<UnblockCardRequestModel> {
        override fun createFromParcel(parcel: Parcel): UnblockCardRequestModel = UnblockCardRequestModel(parcel)
        override fun newArray(size: Int): Array<UnblockCardRequestModel?> = arrayOfNulls(size)
    }
}
