/*
 * Wraps a single session id so it can pass through an Android Parcel. writeToParcel stores the
 * string, and CREATOR rebuilds the object from it.
 */
package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable

data class MortgageSMSResponse(val sessionId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MortgageSMSResponse> {
        override fun createFromParcel(parcel: Parcel): MortgageSMSResponse {
            // The !! throws if the string read back is null.
            return MortgageSMSResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MortgageSMSResponse?> {
            return arrayOfNulls(size)
        }
    }
}
