/*
 * writeToParcel writes id, name and type, and CREATOR reads them back in that same order.
 */
package ge.lb.mobilebank.data.models.network.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * A file attached to a notification, as the server returns it after an upload.
 */
data class AttachmentModel(
    val id: String,
    val name: String,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttachmentModel> {
        /**
         * id and name are forced non-null with !!, so a null in either throws. type may be null.
         */
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            return AttachmentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
