/*
 * Wraps the list of enabled deposit products as a Parcelable, writing the list size and then each
 * entry through DepositEnabledModel's own writeToParcel. The Parcel constructor reads the size and
 * calls DepositEnabledModel.createFromParcel that many times, so the write and read order must
 * match.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositEnabledListModel(
    val enabledDepositProducts: List<DepositEnabledModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<DepositEnabledModel>().apply {
            // A size of zero gives an empty list; a size of 3 reads three entries in their written
            // order.
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(DepositEnabledModel.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Entries are written one after another with no separators, so only this count tells the
        // reader where the list ends.
        parcel.writeInt(enabledDepositProducts.size)
        enabledDepositProducts.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositEnabledListModel> {
        override fun createFromParcel(parcel: Parcel): DepositEnabledListModel {
            return DepositEnabledListModel(parcel)
        }

        override fun newArray(size: Int): Array<DepositEnabledListModel?> {
            return arrayOfNulls(size)
        }
    }
}
