/*
 * Carries a session id, an optional one-time code, a product id and a validation id between
 * Android components by writing them into a Parcel and rebuilding them from it in the same field
 * order.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class CompleteCreditInfoRegisterModel(
    val sessionId: String,
    val otp: String?,
    val productId: Int,
    val validationId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(otp)
        parcel.writeInt(productId)
        parcel.writeString(validationId)
    }

    companion object CREATOR : Parcelable.Creator<CompleteCreditInfoRegisterModel> {
        /**
         * Reads in exactly the order writeToParcel wrote: string, string, int, string. The
         * non-null assertions throw if sessionId or validationId comes back null, while otp may
         * stay null.
         */
        override fun createFromParcel(parcel: Parcel) = CompleteCreditInfoRegisterModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<CompleteCreditInfoRegisterModel?>(size)
    }
}
