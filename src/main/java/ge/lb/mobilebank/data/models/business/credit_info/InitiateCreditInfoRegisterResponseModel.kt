/*
 * Holds the reply to starting registration: factor type, session id and validation id, all
 * required. It writes them into a Parcel as three strings in a fixed order.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class InitiateCreditInfoRegisterResponseModel(
    val twoFactorType: String,
    val sessionId: String,
    val validationId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(twoFactorType)
        dest.writeString(sessionId)
        dest.writeString(validationId)
    }

    companion object CREATOR :
        Parcelable.Creator<InitiateCreditInfoRegisterResponseModel> {
        /**
         * Unlike CreditInfoTwoFactorSendResponse, twoFactorType is non-null here, so all three
         * reads are asserted and any null string throws. The read order must mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            InitiateCreditInfoRegisterResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) =
            arrayOfNulls<InitiateCreditInfoRegisterResponseModel?>(size)
    }
}
