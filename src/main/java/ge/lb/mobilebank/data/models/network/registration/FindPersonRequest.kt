/*
 * Holds a client id, personal number and phone number, and implements Parcelable by hand so the
 * object can pass through an Android Parcel.
 */
package ge.lb.mobilebank.data.models.network.registration

import android.os.Parcel
import android.os.Parcelable

data class FindPersonRequest(
    val clientId: String,
    val personalNumber: String,
    val phoneNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(personalNumber)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindPersonRequest> {
        /**
         * Reads the three strings back in the order writeToParcel wrote them, and a null string
         * fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): FindPersonRequest {
            return FindPersonRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FindPersonRequest?> {
            return arrayOfNulls(size)
        }
    }
}
