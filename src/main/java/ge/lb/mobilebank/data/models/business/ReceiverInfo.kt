/*
 * Makes a receiver's name and optional image id parcelable; createFromParcel reads the two strings
 * in the same order writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class ReceiverInfo(
    val name: String,
    val imageId: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imageId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReceiverInfo> {
        override fun createFromParcel(parcel: Parcel): ReceiverInfo {
            // The non-null assertion throws if the name slot holds null, while imageId may stay
            // null.
            return ReceiverInfo(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ReceiverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
