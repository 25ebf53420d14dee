/*
 * Describes one cashback category and parcels it, including a nullable description and photo URL,
 * in a fixed field order that the parcel constructor mirrors.
 */
package ge.lb.mobilebank.data.models.business.cashback

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val canSelect: Boolean,
    val description: String?,
    val id: Int,
    val percent: Double,
    val photoUrl: String?,
    val title: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canSelect) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeDouble(percent)
        parcel.writeString(photoUrl)
        parcel.writeString(title)
    }

    /**
     * isChoose is declared outside the constructor, so equals, hashCode, copy and the parcel all
     * leave it out. A restored Category always starts with false.
     */
    @set:JvmName("setIsChoose")
    var isChoose = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(`in`: Parcel): Category {
                return Category(`in`)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
