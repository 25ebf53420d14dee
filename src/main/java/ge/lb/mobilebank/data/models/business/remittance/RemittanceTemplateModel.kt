/*
 * Carries a saved remittance template's receiver names (local, English and Russian), phone and
 * image id, and lets it travel inside Android Parcels. writeToParcel writes a presence flag and
 * the optional id, then ten strings in field order. The Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so both must change together.
 */
package ge.lb.mobilebank.data.models.business.remittance

import android.os.Parcel
import android.os.Parcelable

data class RemittanceTemplateModel(
    val templateId: Int? = null,
    val templateName: String,

    val receiverFirstName: String,
    val receiverLastName: String,
    val receiverMiddleName: String? = null,

    val receiverFirstNameEn: String,
    val receiverLastNameEn: String,
    val receiverFirstNameRu: String,
    val receiverLastNameRu: String,

    val receiverPhone: String? = null,
    val imageId: String? = null
) : Parcelable {


    /**
     * Required strings use !!, so a null read for any of them throws NullPointerException instead
     * of building a model.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0 flag marks a missing template id
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id 5 writes 1 then 5, while null writes only 0, so the reader reads a second
        // int only after a nonzero flag.
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
        parcel.writeString(templateName)
        parcel.writeString(receiverFirstName)
        parcel.writeString(receiverLastName)
        // Nullable fields such as the middle name may be written as null, and the reader keeps
        // them nullable without !!.
        parcel.writeString(receiverMiddleName)
        parcel.writeString(receiverFirstNameEn)
        parcel.writeString(receiverLastNameEn)
        parcel.writeString(receiverFirstNameRu)
        parcel.writeString(receiverLastNameRu)
        parcel.writeString(receiverPhone)
        parcel.writeString(imageId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemittanceTemplateModel> {
            override fun createFromParcel(parcel: Parcel): RemittanceTemplateModel {
                return RemittanceTemplateModel(parcel)
            }

            override fun newArray(size: Int): Array<RemittanceTemplateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
