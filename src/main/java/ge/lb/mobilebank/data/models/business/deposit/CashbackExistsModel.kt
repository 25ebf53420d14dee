/*
 * Holds an id, name, account and currency, and parcels them as one int followed by three strings.
 * The Parcel constructor, reached through CREATOR, reads them back in the same order, so swapping
 * any two string writes would silently swap those fields.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class CashbackExistsModel(
    val id: Int,
    val name: String,
    val account: String,
    val currency: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(account)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CashbackExistsModel> {
        override fun createFromParcel(parcel: Parcel): CashbackExistsModel {
            return CashbackExistsModel(parcel)
        }

        /**
         * Only allocates a typed array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<CashbackExistsModel?> {
            return arrayOfNulls(size)
        }
    }
}
