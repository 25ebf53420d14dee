/*
 * Carries one deposit pricing option (accrual period, currency, term in months and interest rate)
 * as an Android Parcelable. The secondary constructor reads the four values back in exactly the
 * order writeToParcel writes them, and CREATOR is what the platform calls to rebuild instances.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class OpenDepositPricingModel(
    val accrualPeriod: String,
    val currency: String,
    val termInMonth: Int,
    val interestRate: Double
) : Parcelable {
    /**
     * Reads by position only, so a change to the order in writeToParcel must be mirrored here; !!
     * throws if a string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accrualPeriod)
        parcel.writeString(currency)
        parcel.writeInt(termInMonth)
        parcel.writeDouble(interestRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenDepositPricingModel> {
        override fun createFromParcel(parcel: Parcel): OpenDepositPricingModel {
            return OpenDepositPricingModel(parcel)
        }

        override fun newArray(size: Int): Array<OpenDepositPricingModel?> {
            return arrayOfNulls(size)
        }
    }
}
