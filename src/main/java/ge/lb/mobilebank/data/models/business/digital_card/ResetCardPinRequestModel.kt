/*
 * Carries card, session and validation identifiers plus an optional one-time code, written to a
 * Parcel as four strings that the Parcel constructor reads back in the same order.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class ResetCardPinRequestModel(
    val cardId: String,
    val sessionId: String,
    val otp: String?,
    val validationId: String
) : Parcelable {
    /**
     * cardId, sessionId and validationId throw through !! if read as null; only otp may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        cardId = parcel.readString()!!,
        sessionId = parcel.readString()!!,
        otp = parcel.readString(),
        validationId = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(sessionId)
        parcel.writeString(otp)
        parcel.writeString(validationId)
    }

    companion object CREATOR : Parcelable.Creator<ResetCardPinRequestModel> {
        override fun createFromParcel(parcel: Parcel): ResetCardPinRequestModel = ResetCardPinRequestModel(parcel)
        override fun newArray(size: Int): Array<ResetCardPinRequestModel?> = arrayOfNulls(size)
    }
}
