/*
 * Carries five user settings and makes them Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order, since a Parcel stores no field names and any mismatch
 * shifts every later read.
 */
package ge.lb.mobilebank.data.models.network.user

import android.os.Parcel
import android.os.Parcelable

data class UserSettingsResponse constructor(
    val accountSettings: String?,
    val orderings: String,
    val wasPushAddsIntroduced: Boolean?,
    val phoneVerification: String?,
    val wasPensionOfferIntroduced: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountSettings)
        parcel.writeString(orderings)
        // A null Boolean is written as a single 0, and a non-null one as 1 followed by 1 or 0; for
        // example, true becomes 1,1 and false becomes 1,0.
        if (wasPushAddsIntroduced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wasPushAddsIntroduced) 1 else 0)
        }
        parcel.writeString(phoneVerification)
        if (wasPensionOfferIntroduced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wasPensionOfferIntroduced) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSettingsResponse> {
        /**
         * orderings is read with !!, so a parcel holding null in that slot throws instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel): UserSettingsResponse {
            // Each nullable Boolean is stored as a presence flag followed by its value
            return UserSettingsResponse(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<UserSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
