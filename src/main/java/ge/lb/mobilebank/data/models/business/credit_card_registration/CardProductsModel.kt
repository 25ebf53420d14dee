/*
 * Card product record that can travel in an Android Parcel, plus a selection flag that callers set
 * after construction. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order. The nullable Boolean and list fields are each preceded by a 0 or 1 presence
 * marker. The flag is not parceled, so a rebuilt copy always starts unselected.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class CardProductsModel(
    val allowNew: Boolean?,
    val cardClassName: String?,
    val cardProviderName: String?,
    val coverIds: List<Int>?,
    val id: Int,
    var iconBase64: String,
    val name: String?
): Parcelable {
    /**
     * Because it is declared outside the constructor, equals, hashCode, copy and toString ignore
     * it.
     */
    private var canChoose: Boolean = false

    fun isChoose(): Boolean {
        return canChoose
    }

    fun setIsChoose(boolean: Boolean) {
        canChoose = boolean
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (allowNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            dest.writeInt(if (allowNew) 1 else 0) ;
        }
        dest.writeString(cardClassName)
        dest.writeString(cardProviderName)
        // A list [5, 9] is written as 1, 2, 5, 9, and null is written as a single 0.
        if (coverIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coverIds.size);
            for (number in coverIds) {
                dest.writeInt(number)
            }
        }
        dest.writeInt(id)
        dest.writeString(iconBase64)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardProductsModel> {
        override fun createFromParcel(parcel: Parcel): CardProductsModel {
            // The presence marker is read first, and the value is read only when that marker is
            // nonzero.
            val allowNew: Boolean? = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val cardClassName = parcel.readString()
            val cardProviderName = parcel.readString()
            var coverIds: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                val coverIdsSize = parcel.readInt()
                coverIds = ArrayList<Int>(coverIdsSize)
                for (i in 0 until coverIdsSize) {
                    coverIds.add(parcel.readInt())
                }
            }
            val id = parcel.readInt()
            val iconBase64 = parcel.readString()
            val name = parcel.readString()
            // iconBase64 is non-nullable, so a null string read from the parcel throws here.
            return CardProductsModel(
                allowNew, cardClassName, cardProviderName,
                coverIds, id, iconBase64 = iconBase64!!, name)
        }

        override fun newArray(size: Int): Array<CardProductsModel?> {
            return arrayOfNulls(size)
        }
    }
}
