/*
 * Pairs an account string with its currency and parcels both as two strings, account first. The
 * Parcel constructor reads them back in that order, and CREATOR lets the platform rebuild single
 * instances and arrays of them.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterPiggyBankMethodAccountModel(
    val account: String,
    val currency: String
    ) : Parcelable {
    /**
     * A null string in either slot makes !! throw instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterPiggyBankMethodAccountModel> {
        override fun createFromParcel(parcel: Parcel): RegisterPiggyBankMethodAccountModel {
            return RegisterPiggyBankMethodAccountModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisterPiggyBankMethodAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
