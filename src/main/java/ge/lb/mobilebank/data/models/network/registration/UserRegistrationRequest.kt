/*
 * Stores an operation identifier, username and password and implements Parcelable by hand so an
 * Android Parcel can carry them.
 */
package ge.lb.mobilebank.data.models.network.registration

import android.os.Parcel
import android.os.Parcelable

data class UserRegistrationRequest(
    val operationId: String,
    val username: String,
    val password: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel is read back in write order, so this order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeString(username)
        parcel.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<UserRegistrationRequest> {
        /**
         * Each !! throws if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel): UserRegistrationRequest {
            return UserRegistrationRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
