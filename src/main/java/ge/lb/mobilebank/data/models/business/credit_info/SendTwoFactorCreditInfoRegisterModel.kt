/*
 * Pairs a product id with an optional session id for requesting a second-factor code. The pair is
 * written to and read from a Parcel as an int followed by a string.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class SendTwoFactorCreditInfoRegisterModel(
    val productId: Int,
    val sessionId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        dest.writeString(sessionId)
    }

    companion object CREATOR :
        Parcelable.Creator<SendTwoFactorCreditInfoRegisterModel> {
        /**
         * Reads the int first and then the string, mirroring writeToParcel. sessionId is read
         * without assertion, so a null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): SendTwoFactorCreditInfoRegisterModel {
            return SendTwoFactorCreditInfoRegisterModel(
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<SendTwoFactorCreditInfoRegisterModel?> {
            return arrayOfNulls(size)
        }
    }
}
