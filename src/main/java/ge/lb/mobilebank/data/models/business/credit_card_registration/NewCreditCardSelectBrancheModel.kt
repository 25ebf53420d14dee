/*
 * Carries four string fields in a data class that can pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order. The Parcel constructor, which
 * CREATOR calls, reads them back in that same order, so any field added or moved must change both
 * places together.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class NewCreditCardSelectBrancheModel(
    var branchTitle: String?,
    var branchTitleLocation: String?,
    var fixedCommission: String,
    var iconBase64: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchTitle)
        parcel.writeString(branchTitleLocation)
        parcel.writeString(fixedCommission)
        parcel.writeString(iconBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCreditCardSelectBrancheModel> {
        override fun createFromParcel(parcel: Parcel): NewCreditCardSelectBrancheModel {
            return NewCreditCardSelectBrancheModel(parcel)
        }

        override fun newArray(size: Int): Array<NewCreditCardSelectBrancheModel?> {
            return arrayOfNulls(size)
        }
    }
}
