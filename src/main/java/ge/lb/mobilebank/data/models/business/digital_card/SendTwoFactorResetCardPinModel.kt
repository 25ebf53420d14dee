/*
 * Holds a nullable session identifier and an integer type and parcels them as one string followed
 * by one Int, which the Parcel constructor reads in that order.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class SendTwoFactorResetCardPinModel(
    val sessionId: String?,
    val type: Int
) : Parcelable {
    /**
     * sessionId is read without !!, so a null written out comes back as null; type has no null
     * form.
     */
    constructor(parcel: Parcel) : this(
        sessionId = parcel.readString(),
        type = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<SendTwoFactorResetCardPinModel> {
        override fun createFromParcel(parcel: Parcel): SendTwoFactorResetCardPinModel = SendTwoFactorResetCardPinModel(parcel)
        override fun newArray(size: Int): Array<SendTwoFactorResetCardPinModel?> = arrayOfNulls(size)
    }
}
