/*
 * Describes one provider input parameter with its label and info text in a base and an Eng form,
 * plus an optional mask, pattern and validation message. It makes this Parcelable so Android can
 * pass it between components. writeToParcel and the CREATOR must list all twelve fields in the
 * same order, because Parcel values carry no names.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class PropertyModel(
    val id: Int,
    val providerId: Int,
    val parameterId: Int,
    val provaiderKeyExtendId: Int,
    val isDefault: Boolean,
    val label: String?,
    val info: String?,
    val labelEng: String?,
    val infoEng: String?,
    val mask: String?,
    val pattern: String?,
    val validationMessage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(providerId)
        parcel.writeInt(parameterId)
        parcel.writeInt(provaiderKeyExtendId)
        // The Boolean is stored as the int 1 or 0, and createFromParcel reads any non-zero int
        // back as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        // writeString accepts null, so each nullable string round-trips as null and the creator
        // reads it back with readString without needing !!.
        parcel.writeString(label)
        parcel.writeString(info)
        parcel.writeString(labelEng)
        parcel.writeString(infoEng)
        parcel.writeString(mask)
        parcel.writeString(pattern)
        parcel.writeString(validationMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertyModel> {
        override fun createFromParcel(parcel: Parcel): PropertyModel {
            return PropertyModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PropertyModel?> {
            return arrayOfNulls(size)
        }
    }
}
