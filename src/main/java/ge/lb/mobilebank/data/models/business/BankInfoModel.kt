/*
 * Pairs a SWIFT code with a bank name and makes the pair Parcelable by writing both strings in
 * order.
 */
package ge.lb.mobilebank.data.models.business

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class BankInfoModel(
    val swiftCode: String,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankInfoModel> =
            object : Parcelable.Creator<BankInfoModel> {
                // Both reads use !!, so a null in either position throws. The order must match
                // writeToParcel, which writes swiftCode and then name; swapping them would mix up
                // the two values without any error.
                override fun createFromParcel(source: Parcel) = BankInfoModel(
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<BankInfoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(swiftCode)
        parcel.writeString(name)
    }
}
