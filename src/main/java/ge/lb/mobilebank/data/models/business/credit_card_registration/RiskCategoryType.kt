/*
 * Carries a pair of inside and outside flags, whether each flag may be changed, three
 * change-tracking flags, an id, a comment and two optional unblock messages across an Android
 * Parcel. writeToParcel stores every field in constructor order and turns each Boolean into 1 or
 * 0. The Parcel constructor, which CREATOR calls, reads the values back in that exact sequence, so
 * the two must be edited together.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class RiskCategoryType(
    val comment: String,
    var insideCountry: Boolean,
    var outsideCountry: Boolean,
    val outsideCountryChangeIsAllowed: Boolean,
    val insideCountryChangeIsAllowed: Boolean,
    val riskCategoryTypeId: Int,
    var isChanged:Boolean = false,
    var insideCountryChanged:Boolean = false,
    var outsideCountryChanged:Boolean = false,
    val outsideCountryUnblockMessage: String?,
    val insideCountryUnblockMessage: String?
) : Parcelable {
    /**
     * Any nonzero int reads back as true, so a stored 1 gives true and 0 gives false. The !! on
     * comment throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeInt(if (insideCountry) 1 else 0)
        parcel.writeInt(if (outsideCountry) 1 else 0)
        parcel.writeInt(if (outsideCountryChangeIsAllowed) 1 else 0)
        parcel.writeInt(if (insideCountryChangeIsAllowed) 1 else 0)
        parcel.writeInt(riskCategoryTypeId)
        parcel.writeInt(if (isChanged) 1 else 0)
        parcel.writeInt(if (insideCountryChanged) 1 else 0)
        parcel.writeInt(if (outsideCountryChanged) 1 else 0)
        parcel.writeString(outsideCountryUnblockMessage)
        parcel.writeString(insideCountryUnblockMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiskCategoryType> {
        override fun createFromParcel(parcel: Parcel): RiskCategoryType {
            return RiskCategoryType(parcel)
        }

        override fun newArray(size: Int): Array<RiskCategoryType?> {
            return arrayOfNulls(size)
        }
    }
}
