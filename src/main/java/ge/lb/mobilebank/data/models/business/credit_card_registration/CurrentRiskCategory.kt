/*
 * Holds a risk category with an optional id, a bilingual name and a list of risk category types,
 * and carries it across an Android Parcel. writeToParcel and the Parcel constructor are a matched
 * pair: fields go in the order id, name, types, and each nullable object is preceded by a 0/1
 * presence flag.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class CurrentRiskCategory(
    val id: String?,
    val name: Name?,
    val riskCategoryTypes: List<RiskCategoryType>?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. For the list, the presence flag is read first, and
     * only a 1 leads on to the size int and then that many RiskCategoryType entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<RiskCategoryType>(parcel.readInt().let { size ->
            List(size) { RiskCategoryType.CREATOR.createFromParcel(parcel) }
        })) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A leading 0/1 flag marks whether the nullable value follows
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
        if (riskCategoryTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(riskCategoryTypes.size)
            for (type in riskCategoryTypes) {
                type.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentRiskCategory> {
        override fun createFromParcel(parcel: Parcel): CurrentRiskCategory {
            return CurrentRiskCategory(parcel)
        }

        override fun newArray(size: Int): Array<CurrentRiskCategory?> {
            return arrayOfNulls(size)
        }
    }
}
