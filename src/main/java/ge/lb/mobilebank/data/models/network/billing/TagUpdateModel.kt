/*
 * Carries a tag's id, name and context key, and makes them Parcelable. It writes id, name and
 * contextKey in that order, and the CREATOR reads them back in the same order.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable

data class TagUpdateModel(
        val id: Int,
        val name: String,
        val contextKey: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagUpdateModel> {
            override fun createFromParcel(parcel: Parcel): TagUpdateModel {
                // The !! makes reading throw if either string comes back null, because both fields
                // are non-null.
                return TagUpdateModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TagUpdateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Turning the tag into a string gives only its name, so a tag named "Home" prints as Home.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(contextKey)
    }
}
