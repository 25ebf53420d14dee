/*
 * Holds a name in English and in Georgian, both nullable, and parcels them as two strings in that
 * order.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class Name(
    val nameEnglish: String?,
    val nameGeorgian: String?
) : Parcelable {
    /**
     * readString may return null, which matches the nullable properties, so a null written by
     * writeToParcel comes back as null without any presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameEnglish)
        parcel.writeString(nameGeorgian)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Name> {
        override fun createFromParcel(parcel: Parcel): Name {
            return Name(parcel)
        }

        override fun newArray(size: Int): Array<Name?> {
            return arrayOfNulls(size)
        }
    }
}
