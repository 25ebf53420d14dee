/*
 * Carries a recipient's id, display name and group flag through an Android Parcel, writing and
 * reading fields in one fixed order.
 */
package ge.lb.mobilebank.data.models.business.notification

import android.os.Parcel
import android.os.Parcelable

data class RecipientModel(
    val recipientId: String,
    val displayName: String,
    val isGroup: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientId)
        parcel.writeString(displayName)
        // The Boolean goes in as an int, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isGroup) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecipientModel> {
        override fun createFromParcel(parcel: Parcel): RecipientModel {
            // Reads must match the write order: id, name, then the flag; a null string throws
            // through !!.
            return RecipientModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecipientModel?> {
            return arrayOfNulls(size)
        }
    }
}
