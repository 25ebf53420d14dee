/*
 * Describes a bank by its SWIFT code with an optional name, country and address. It moves through
 * Parcels as four strings in a fixed order.
 */
package ge.lb.mobilebank.data.models.business

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class BankModel(
    val swiftCode: String,
    val name: String?,
    val country: String?,
    val address: String?
) : Parcelable {

    /**
     * Returns only the SWIFT code, so a view that displays this object through toString shows the
     * code rather than the name.
     */
    override fun toString(): String {
        return swiftCode
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankModel> = object : Parcelable.Creator<BankModel> {
            // Only swiftCode is read with !!. The other three strings may come back null, which
            // their nullable types allow.
            override fun createFromParcel(source: Parcel) = BankModel(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<BankModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(swiftCode)
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeString(address)
    }
}
