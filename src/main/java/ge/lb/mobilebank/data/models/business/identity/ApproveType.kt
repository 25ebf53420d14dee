/*
 * Enumerates the approval kinds and ties each one to its JSON string through Gson. It is also
 * Parcelable, writing each constant by name so it can pass through Android bundles.
 */
package ge.lb.mobilebank.data.models.business.identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ApproveType(val type: String) : Parcelable {
    @SerializedName("Signature")
    SIGNATURE("Signature"),

    @SerializedName("Otp")
    OTP("Otp"),

    @SerializedName("Authy")
    AUTHY("Authy"),

    @SerializedName("None")
    NONE("None");


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as OTP rather than Otp, because createFromParcel restores
        // it with valueOf.
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ApproveType> {
        override fun createFromParcel(parcel: Parcel): ApproveType {
            return ApproveType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApproveType?> {
            return Array(size) { null }
        }
    }
}
