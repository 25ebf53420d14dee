package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * The account a loan is tied to. No caller reads its fields; it is carried along with the loan.
 */
data class LoanAccountModel(val accountId: Int, val iban: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeString(iban)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanAccountModel> {
        override fun createFromParcel(parcel: Parcel): LoanAccountModel {
            return LoanAccountModel(parcel.readInt(), parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<LoanAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
