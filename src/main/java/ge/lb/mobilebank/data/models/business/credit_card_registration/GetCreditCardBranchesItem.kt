/*
 * Groups a city's id and name with its list of branches. It flattens them into an Android Parcel
 * as the branch count, each branch, the city id, then the city name.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class GetCreditCardBranchesItem(
    val branches: List<Branche>,
    val cityId: Int,
    val cityName: String
) : Parcelable {
    /**
     * Unlike the nullable fields elsewhere, branches has no presence flag, so the count is read
     * directly. The !! turns a missing city name string into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<Branche>(parcel.readInt().let { size ->
            List(size) { Branche.CREATOR.createFromParcel(parcel) }
        }),
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(branches.size)
        for (branche in branches) {
            branche.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cityId)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCreditCardBranchesItem> {
        override fun createFromParcel(parcel: Parcel): GetCreditCardBranchesItem {
            return GetCreditCardBranchesItem(parcel)
        }

        override fun newArray(size: Int): Array<GetCreditCardBranchesItem?> {
            return arrayOfNulls(size)
        }
    }

}
