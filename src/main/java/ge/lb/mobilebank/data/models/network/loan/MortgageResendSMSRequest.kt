package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * Request parameters for resending a validation code via SMS.
 *
 * @property sessionId The session ID.
 * @property phoneNumber The phone number to which the confirmation code will be sent.
 */
data class MortgageResendSMSRequest(
    val sessionId: String,
    val phoneNumber: String
): Parcelable {

    /**
     * sessionId is written before phoneNumber; createFromParcel depends on that order, and
     * swapping either side would silently exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MortgageResendSMSRequest> {
        override fun createFromParcel(parcel: Parcel): MortgageResendSMSRequest {
            // Both values are asserted non-null, matching the non-null constructor parameters.
            return MortgageResendSMSRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MortgageResendSMSRequest?> {
            return arrayOfNulls(size)
        }
    }
}
