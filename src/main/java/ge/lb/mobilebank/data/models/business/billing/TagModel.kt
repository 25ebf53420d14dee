/*
 * A Parcelable tag holding an id and a mutable name. toString returns the current name, and the
 * parcel carries id then name in that order.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class TagModel(
    val id: Int,
    var name: String
) : Parcelable {
    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TagModel> {
        /**
         * The assertion throws if a null name is read. writeToParcel writes the non-nullable name,
         * so this only happens with a mismatched parcel.
         */
        override fun createFromParcel(parcel: Parcel): TagModel =
            TagModel(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<TagModel?> = arrayOfNulls(size)
    }
}
