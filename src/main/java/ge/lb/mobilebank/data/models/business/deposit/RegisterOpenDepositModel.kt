/*
 * Holds the inputs for registering a new deposit (name, currency, amount, product code, rate,
 * term, accrual period and source account id) as an Android Parcelable. writeToParcel writes the
 * eight values in declaration order, and the Parcel constructor reads them back in that same
 * order. CREATOR relies on that constructor when the platform restores the object.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterOpenDepositModel(
    val name: String,
    val depositCurrency: String,
    val amount: Double,
    val productCode: Int,
    val interestRate: Double,
    val termInMonth: Int,
    val accrualPeriod: String,
    val fromAccountId: Int,
) : Parcelable {
    /**
     * Each read must match the type and slot written by writeToParcel; a mismatch shifts every
     * later field, and !! throws if a string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(depositCurrency)
        parcel.writeDouble(amount)
        parcel.writeInt(productCode)
        parcel.writeDouble(interestRate)
        parcel.writeInt(termInMonth)
        parcel.writeString(accrualPeriod)
        parcel.writeInt(fromAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterOpenDepositModel> {
        override fun createFromParcel(parcel: Parcel): RegisterOpenDepositModel {
            return RegisterOpenDepositModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisterOpenDepositModel?> {
            return arrayOfNulls(size)
        }
    }
}
