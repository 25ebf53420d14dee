/*
 * Refinance candidate card record that an Android Parcel can carry, written as one Int followed by
 * six Doubles.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class CreditCardToRefinanceModel(
    val id: Int,
    val limit: Double,
    val utilizedLimit: Double,
    val fixedCommission: Double,
    val fee: Double,
    val penalty: Double,
    val accruedInterest: Double
): Parcelable {
    override fun describeContents() = 0

    /**
     * The Parcel stores no field names, so this order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeDouble(limit)
        dest.writeDouble(utilizedLimit)
        dest.writeDouble(fixedCommission)
        dest.writeDouble(fee)
        dest.writeDouble(penalty)
        dest.writeDouble(accruedInterest)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardToRefinanceModel> {
        override fun createFromParcel(parcel: Parcel): CreditCardToRefinanceModel {
            // Kotlin evaluates arguments left to right, so each readDouble fills the constructor
            // parameter at the position where that value was written.
            return CreditCardToRefinanceModel(parcel.readInt(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CreditCardToRefinanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
