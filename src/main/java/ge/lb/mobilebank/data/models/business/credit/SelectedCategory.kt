/*
 * Carries a chosen risk category, its comment and inside/outside-country flags across an Android
 * Parcel, with CREATOR handing each incoming parcel to the secondary constructor.
 */
package ge.lb.mobilebank.data.models.business.credit

import android.os.Parcel
import android.os.Parcelable

data class SelectedCategory(
    val comment: String,
    val insideCountry: Boolean,
    val outsideCountry: Boolean,
    val riskCategoryTypeId: Int
): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any nonzero int becomes true,
     * and a null comment string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeInt(if (insideCountry) 1 else 0)
        parcel.writeInt(if (outsideCountry) 1 else 0)
        parcel.writeInt(riskCategoryTypeId)
    }

    companion object CREATOR : Parcelable.Creator<SelectedCategory> {

        override fun createFromParcel(parcel: Parcel): SelectedCategory =
            SelectedCategory(parcel)

        override fun newArray(size: Int): Array<SelectedCategory?> = arrayOfNulls(size)
    }
}
