/*
 * Wraps a product id and a flag for sending the one-time code automatically, and writes both into
 * a Parcel as two ints.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class InitiateCreditInfoRegisterModel(
    val productId: Int,
    val autoSendOtp: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        // The flag is encoded as 1 or 0. createFromParcel restores it as true for any nonzero int,
        // so true survives the round trip.
        dest.writeInt(if (autoSendOtp) 1 else 0)
    }

    companion object CREATOR :
        Parcelable.Creator<InitiateCreditInfoRegisterModel> {
        override fun createFromParcel(parcel: Parcel) =
            InitiateCreditInfoRegisterModel(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int) =
            arrayOfNulls<InitiateCreditInfoRegisterModel?>(size)
    }
}
