/*
 * Holds the phone-verification pop-up interval and its date type, and implements Parcelable by
 * hand so it can be written to and rebuilt from a Parcel.
 */
package ge.lb.mobilebank.data.models.network.config

import android.os.Parcel
import android.os.Parcelable

data class ConfigResponse(
    val phone_verification_pop_up_interval: Int,
    val phone_verification_pop_up_interval_date_type: String
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phone_verification_pop_up_interval)
        parcel.writeString(phone_verification_pop_up_interval_date_type)
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it needs to rebuild this
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ConfigResponse> {
        /**
         * Reads in the same order writeToParcel writes, int then string; the !! throws if a null
         * string was stored.
         */
        override fun createFromParcel(parcel: Parcel) = ConfigResponse(
            parcel.readInt(), parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ConfigResponse?> = arrayOfNulls(size)
    }
}
