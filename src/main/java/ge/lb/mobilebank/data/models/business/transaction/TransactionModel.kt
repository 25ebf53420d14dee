/*
 * Represents one transaction (id, amount, currency, date, description and numeric status) and
 * moves it between Android components as a Parcelable; the Parcel constructor must read fields in
 * the order writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionModel(
    val id: String,
    val amount: Double,
    val currency: String,
    val transactionDate: Long,
    val description: String,
    val status: Int
): Parcelable {
    /**
     * Every string here is non-null, so !! throws if the parcel holds null; transactionDate is
     * read back as a raw Long with no conversion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeLong(transactionDate)
        parcel.writeString(description)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionModel> {
        override fun createFromParcel(parcel: Parcel): TransactionModel {
            return TransactionModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionModel?> {
            return arrayOfNulls(size)
        }
    }

}
