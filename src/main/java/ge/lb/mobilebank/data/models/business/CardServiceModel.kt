/*
 * Holds four permission flags for what may be done with a card, parceled as four ints in
 * declaration order. CardModel writes this object inline and reads it back with CREATOR, so this
 * layout is part of CardModel's parcel layout too.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class CardServiceModel(
    val canChangePin: Boolean,
    val canBlock: Boolean,
    val canReleaseBlock: Boolean,
    val canRefresh: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * The order here must match the constructor's reads, since the ints carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canChangePin) 1 else 0)
        parcel.writeInt(if (canBlock) 1 else 0)
        parcel.writeInt(if (canReleaseBlock) 1 else 0)
        parcel.writeInt(if (canRefresh) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardServiceModel> {
        override fun createFromParcel(parcel: Parcel): CardServiceModel {
            return CardServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<CardServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
