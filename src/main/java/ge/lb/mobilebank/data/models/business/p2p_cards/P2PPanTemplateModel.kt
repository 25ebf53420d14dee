/*
 * Describes a saved card-number template and makes it Parcelable. writeToParcel writes nine
 * nullable strings plus the Long id in declaration order, with id fourth. The Parcel constructor
 * reads them back in that same sequence, so both lists must change together.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

import android.os.Parcel
import android.os.Parcelable

data class P2PPanTemplateModel(
    val brand: String?,
    val cardId: String?,
    val description: String?,
    val id: Long,
    val imageId: String?,
    val name: String?,
    val pan: String?,
    val receiver: String?,
    val service: String?,
    val type: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Computed on every read from pan and never written to the Parcel, so it always reflects the
     * current pan.
     */
    val mask: String
        get() {
            // Null, empty or up to three characters gives "". Otherwise the last four characters
            // follow the stars, so "1234567812345678" gives "**** 5678".
            if (this.pan.isNullOrEmpty() || this.pan.length <= 3) return ""
            val lastFour = this.pan.takeLast(4)
            return "**** $lastFour"
        }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(cardId)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeString(imageId)
        parcel.writeString(name)
        parcel.writeString(pan)
        parcel.writeString(receiver)
        parcel.writeString(service)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<P2PPanTemplateModel> {
        override fun createFromParcel(parcel: Parcel): P2PPanTemplateModel {
            return P2PPanTemplateModel(parcel)
        }

        override fun newArray(size: Int): Array<P2PPanTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
