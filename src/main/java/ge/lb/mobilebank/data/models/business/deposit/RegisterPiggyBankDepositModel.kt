/*
 * Holds a piggy-bank deposit registration request, including its list of accumulation methods, and
 * serializes it to an Android Parcel. Each nullable field is written as a presence flag (0 or 1),
 * followed by its value only when present. The boolean is written as 0 or 1, and the list as a
 * count followed by each element's own parcel form. The Parcel constructor replays this sequence
 * step by step, so it and writeToParcel must change together.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterPiggyBankDepositModel(
    val id: Int? = null,
    val depositId: Int? = null,
    val createNewAccount: Boolean,
    val cancelOtherCashbackService: Boolean? = null,
    val image: String,
    val name: String,
    val amountToBeCollected: Double? = null,
    val accumulationMethods: List<RegisterPiggyBankMethodModel>
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        mutableListOf<RegisterPiggyBankMethodModel>().apply {
            // The count is read once when the range is built, so a stored 3 rebuilds three
            // elements through the element type's CREATOR, and a stored 0 yields an empty list.
            for (i in 0 until parcel.readInt()) {
                add(RegisterPiggyBankMethodModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (depositId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(depositId)
        }

        parcel.writeInt(if (createNewAccount) 1 else 0)

        if (cancelOtherCashbackService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelOtherCashbackService) 1 else 0)
        }

        parcel.writeString(image)
        parcel.writeString(name)

        if (amountToBeCollected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountToBeCollected)
        }

        parcel.writeInt(accumulationMethods.size)
        for (method in accumulationMethods) {
            // Each element writes itself with the same flags, right after the count that the
            // constructor uses to know how many to read.
            method.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterPiggyBankDepositModel> {
        override fun createFromParcel(parcel: Parcel): RegisterPiggyBankDepositModel {
            return RegisterPiggyBankDepositModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisterPiggyBankDepositModel?> {
            return arrayOfNulls(size)
        }
    }
}
