/*
 * Carries four permission flags and a repeat type describing which actions a transaction allows,
 * and flattens them into an Android Parcel so they can pass between components. CREATOR rebuilds
 * an instance by reading the fields in the same order writeToParcel wrote them.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionActionConfiguration(
    val canSaveAsTemplate: Boolean,
    val canAddAutomaticTransfer: Boolean,
    val canReturnAmount: Boolean,
    val canRepeatTransaction: Boolean,
    val repeatTransactionType: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionActionConfiguration> {
            override fun createFromParcel(parcel: Parcel): TransactionActionConfiguration {
                // Each Boolean is read as true for any nonzero int, so the 1 or 0 written below
                // round-trips; the four reads must stay in the same order as the writes.
                return TransactionActionConfiguration(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransactionActionConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag goes out as 1 or 0; reordering these writes without changing createFromParcel
        // would swap the flags on read.
        parcel.writeInt(if (canSaveAsTemplate) 1 else 0)
        parcel.writeInt(if (canAddAutomaticTransfer) 1 else 0)
        parcel.writeInt(if (canReturnAmount) 1 else 0)
        parcel.writeInt(if (canRepeatTransaction) 1 else 0)
        parcel.writeString(repeatTransactionType)
    }

    override fun describeContents(): Int = 0
}
