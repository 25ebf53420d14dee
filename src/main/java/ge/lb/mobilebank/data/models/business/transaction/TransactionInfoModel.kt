/*
 * Describes a transfer counterpart (bank, account, holder name, currency and amount, plus three
 * optional identifiers) and passes it between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and CREATOR builds
 * instances through it.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionInfoModel(
    val bankName: String,
    val bankCode: String,
    val iban: String,
    val fullName: String,
    val currency: String,
    val amount: Double,

    val identifierNumber: String?,
    val taxCode: String?,
    val accountName: String?,
):
    Parcelable {
    /**
     * The first five strings back non-null properties, so a null read here throws through !!,
     * while the last three stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankCode)
        parcel.writeString(iban)
        parcel.writeString(fullName)
        parcel.writeString(currency)
        parcel.writeDouble(amount)
        parcel.writeString(identifierNumber)
        parcel.writeString(taxCode)
        parcel.writeString(accountName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionInfoModel> {
        override fun createFromParcel(parcel: Parcel): TransactionInfoModel {
            return TransactionInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
