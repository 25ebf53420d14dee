/*
 * Carries a named amount with its currency, account and validity date, and makes it Parcelable.
 * createFromParcel reads string, long, double, string, string in exactly the order writeToParcel
 * writes them. Any new field must go at the same position in both methods.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class SocialAmountInfoModel(
    val name: String,
    val validityDate: Long,
    val amount: Double,
    val currency: String,
    val account: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialAmountInfoModel> {
            override fun createFromParcel(parcel: Parcel): SocialAmountInfoModel {
                return SocialAmountInfoModel(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Fills the array with nulls, which Android replaces with real objects.
            override fun newArray(size: Int): Array<SocialAmountInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(validityDate)
        out.writeDouble(amount)
        out.writeString(currency)
        out.writeString(account)
    }
}
