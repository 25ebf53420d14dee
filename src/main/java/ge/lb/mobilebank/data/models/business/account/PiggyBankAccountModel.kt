/*
 * Carries a piggy bank account's id, account, currency, IBAN and friendly name so Android can pass
 * it through a Parcel. writeToParcel writes these five fields in a fixed order, and CREATOR reads
 * them back in that same order, so any change to one side must be made on the other too.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class PiggyBankAccountModel(
    val id: Int,
    val account: String,
    val currency: String,
    val iban: String,
    val friendlyName: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiggyBankAccountModel> = object : Parcelable.Creator<PiggyBankAccountModel> {
            // The reads follow writeToParcel's order exactly. Each !! asserts that a string is
            // present and throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel): PiggyBankAccountModel {
                return PiggyBankAccountModel(
                    id = parcel.readInt(),
                    account = parcel.readString()!!,
                    currency = parcel.readString()!!,
                    iban = parcel.readString()!!,
                    friendlyName = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<PiggyBankAccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(account)
        parcel.writeString(currency)
        parcel.writeString(iban)
        parcel.writeString(friendlyName)
    }
}
