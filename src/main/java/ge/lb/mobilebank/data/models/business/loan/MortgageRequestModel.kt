/*
 * Holds a mortgage request with three required identity fields and optional contact, location,
 * session and two-factor values that can be set after construction, and makes it Parcelable. A
 * Parcel carries no field names, so the private parcel constructor must read values in exactly the
 * order writeToParcel writes them. Any field added or moved must change both places together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class MortgageRequestModel(
    val fullName: String,
    val personalId: String,
    val phoneNumber: String,
    var email: String? = null,
    var region: String? = null,
    var district: String? = null,
    var regionId: Int? = null,
    var districtId: Int? = null,
    var sessionId: String? = null,
    var twoFactorCode: String? = null
) : Parcelable {
    /**
     * The three !! reads throw on a null string, which writeToParcel does not write for these
     * positions because fullName, personalId and phoneNumber are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // nullable ints are stored as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(personalId)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(region)
        parcel.writeString(district)
        // Copied to a local so the null check smart-casts the var property. Example: regionId = 5
        // writes 1 then 5; null writes only 0, so the reader consumes a single int.
        val regionId = regionId
        if (regionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regionId)
        }
        val districtId = districtId
        if (districtId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(districtId)
        }
        // These come after both int blocks, matching the constructor's last two readString calls.
        parcel.writeString(sessionId)
        parcel.writeString(twoFactorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it serves as the static field Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MortgageRequestModel> {
        override fun createFromParcel(parcel: Parcel): MortgageRequestModel {
            return MortgageRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<MortgageRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
