/*
 * Wraps a single phone number so it can travel in an Android Parcel. writeToParcel writes the one
 * string, and CREATOR reads it back from the same position.
 */
package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable

data class MortgageSMSRequest(val phoneNumber: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MortgageSMSRequest> {
        override fun createFromParcel(parcel: Parcel): MortgageSMSRequest {
            // The !! throws if the string read back is null.
            return MortgageSMSRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MortgageSMSRequest?> {
            return arrayOfNulls(size)
        }
    }
}
