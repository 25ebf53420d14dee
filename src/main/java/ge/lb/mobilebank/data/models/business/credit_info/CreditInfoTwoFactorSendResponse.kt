/*
 * Holds the result of sending a second-factor code: an optional factor type plus session and
 * validation ids. It moves through a Parcel as three strings in a fixed order.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class CreditInfoTwoFactorSendResponse(
    val twoFactorType: String?,
    val sessionId: String,
    val validationId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(twoFactorType)
        parcel.writeString(sessionId)
        parcel.writeString(validationId)
    }

    companion object CREATOR : Parcelable.Creator<CreditInfoTwoFactorSendResponse> {
        /**
         * Only twoFactorType may come back null. A null sessionId or validationId makes the
         * assertion throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = CreditInfoTwoFactorSendResponse(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<CreditInfoTwoFactorSendResponse?>(size)
    }
}
