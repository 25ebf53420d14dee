/*
 * Makes a category parcelable as an id, a name, an alias and an optional image URL. These are
 * written and read in declaration order. Only imageUrl may be null, so a null name or alias on
 * read throws.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(
    val id: Int,
    val name: String,
    val alias: String,
    val imageUrl: String?
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(alias)
        // writeString accepts null, so a missing URL comes back as null.
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel = CategoryModel(parcel)
        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
    }
}
