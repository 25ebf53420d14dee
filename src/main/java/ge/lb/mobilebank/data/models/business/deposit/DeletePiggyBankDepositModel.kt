/*
 * Wraps a single deposit id as a Parcelable, written and read back as one int.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DeletePiggyBankDepositModel(
    val depositId: Int
) : Parcelable {
    /**
     * Reads the one int written by writeToParcel, so the two must keep the same type and order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(depositId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeletePiggyBankDepositModel> {
        override fun createFromParcel(parcel: Parcel): DeletePiggyBankDepositModel {
            return DeletePiggyBankDepositModel(parcel)
        }

        override fun newArray(size: Int): Array<DeletePiggyBankDepositModel?> {
            return arrayOfNulls(size)
        }
    }
}
