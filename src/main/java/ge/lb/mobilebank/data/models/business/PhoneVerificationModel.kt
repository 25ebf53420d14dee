/*
 * Wraps a single Double, lastSeen, so it can pass through an Android Parcel: writeToParcel writes
 * it and CREATOR reads it back.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class PhoneVerificationModel(
    val lastSeen: Double
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lastSeen)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneVerificationModel> =
            object : Parcelable.Creator<PhoneVerificationModel> {
                override fun createFromParcel(parcel: Parcel): PhoneVerificationModel {
                    // A single read matches the single write.
                    return PhoneVerificationModel(parcel.readDouble())
                }

                override fun newArray(size: Int): Array<PhoneVerificationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
