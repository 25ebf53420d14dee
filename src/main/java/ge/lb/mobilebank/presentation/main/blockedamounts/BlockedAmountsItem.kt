package ge.lb.mobilebank.presentation.main.blockedamounts

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel

data class BlockedAmountsItem(
    val amount: Double,
    val description: String,
    val isOther: Boolean,
    val currency: String,
    val blockedAmountModel: BlockedAmountModel?,
    val otherBlockedAmountModel: OtherBlockedAmountModel?
) : Parcelable {
    companion object {
        // this is used to regenerate your object. All Parcelables must have a CREATOR field that implements
        // the Parcelable.Creator interface. Must also be named CREATOR, otherwise you'll get an exception.
        @JvmField
        val CREATOR: Parcelable.Creator<BlockedAmountsItem?> =
            object : Parcelable.Creator<BlockedAmountsItem?> {
                // this is used to regenerate the object. All Parcelables must have a CREATOR
                // that implements these two methods
                override fun createFromParcel(source: Parcel): BlockedAmountsItem {
                    // Reads back in the exact order writeToParcel writes: amount, description,
                    // isOther flag, currency, then each model behind a 0/1 presence flag. Changing
                    // either side alone corrupts every field after it.
                    return BlockedAmountsItem(
                        source.readDouble(),
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        if (source.readInt() == 0) null else BlockedAmountModel.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else OtherBlockedAmountModel.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<BlockedAmountsItem?> {
                    return arrayOfNulls<BlockedAmountsItem?>(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(description)
        // Boolean stored as an int: 1 for true, 0 for false; the reader treats any non-zero value
        // as true.
        dest.writeInt((if (isOther) 1 else 0))
        dest.writeString(currency)

        // A 0 marker means null and nothing follows; a 1 marker is followed by the nested model's
        // own fields.
        if (blockedAmountModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blockedAmountModel.writeToParcel(dest, flags)
        }

        if (otherBlockedAmountModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otherBlockedAmountModel.writeToParcel(dest, flags)
        }
    }
}
