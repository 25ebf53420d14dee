/*
 * Holds optional transaction search criteria (account, currency, keyword, date range, amount range
 * and type) and carries them across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: five strings, then the two amounts and the
 * type, each number preceded by an int presence flag.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionFilterModel(
    var iban: String? = null,
    var currency: String? = null,
    val keyword: String? = null,
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var fromAmount: Double? =null,
    var toAmount: Double? =null,
    var type: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(currency)
        parcel.writeString(keyword)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        if (fromAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // These properties are var, so Kotlin cannot smart-cast them after the null check; the
            // elvis fallback satisfies the type checker.
            parcel.writeDouble(fromAmount ?: 0.0)
        }
        if (toAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(toAmount ?: 0.0)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionFilterModel> {
        override fun createFromParcel(parcel: Parcel): TransactionFilterModel {
            return TransactionFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
