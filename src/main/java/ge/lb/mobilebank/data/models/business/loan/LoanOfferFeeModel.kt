/*
 * Holds one loan offer fee and serializes its six properties to and from a Parcel in one fixed
 * order. This works both on its own and inline inside the LoanOfferApplicationModel parcel, after
 * that model's presence flag.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LoanOfferFeeModel(
    val fixedAmount: Double,    // Фиксированная сумма
    val id: Int,                // ID
    val maxAmount: Double,      // Максимальная сумма
    val minAmount: Double,      // Минимальная сумма
    val name: String,           // Наименование
    val rate: Double            // Ставка комиссии
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fixedAmount)
        parcel.writeInt(id)
        parcel.writeDouble(maxAmount)
        parcel.writeDouble(minAmount)
        parcel.writeString(name)
        parcel.writeDouble(rate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanOfferFeeModel> {
        /**
         * Reads in the same order writeToParcel writes. When the fee is nested, the caller has
         * already consumed the presence flag, so reading starts at fixedAmount.
         */
        override fun createFromParcel(parcel: Parcel): LoanOfferFeeModel {
            return LoanOfferFeeModel(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        /**
         * Used when a parcel holds an array of fees, and every slot starts null.
         */
        override fun newArray(size: Int): Array<LoanOfferFeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
