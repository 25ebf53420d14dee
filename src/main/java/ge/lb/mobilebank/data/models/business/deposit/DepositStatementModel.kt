/*
 * Holds one deposit statement row as a Parcelable value, so it can be passed between Android
 * components.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositStatementModel(
    val transactionDate: Long,
    val receivedBenefitAmount: Double,
    val depositedAmount: Double,
    val balance: Double,
    val withdrewAmount: Double,
) : Parcelable {

    /**
     * Writes fields in a fixed order: one long, then four doubles.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(transactionDate)
        parcel.writeDouble(receivedBenefitAmount)
        parcel.writeDouble(depositedAmount)
        parcel.writeDouble(balance)
        parcel.writeDouble(withdrewAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR, so the companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<DepositStatementModel> {
        /**
         * Reads values in exactly the order writeToParcel writes them, so reordering either method
         * puts values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): DepositStatementModel {
            return DepositStatementModel(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<DepositStatementModel?> {
            return arrayOfNulls(size)
        }
    }

}
