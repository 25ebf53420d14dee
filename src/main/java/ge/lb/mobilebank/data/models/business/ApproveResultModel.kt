/*
 * Holds a result with a payment id, a status, an approvable flag, an optional two-factor type,
 * error text and an initiator. It is written to a Parcel field by field in a fixed order, and
 * CREATOR reads the fields back in that same order.
 */
package ge.lb.mobilebank.data.models.business

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ApproveResultModel(
    val paymentsId: String,
    val status: String,
    val possibleToBeApproved: Boolean,
    val twoFactorType: String?,
    val errorText: String? = null,
    val initiator: ApproveInitiator? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApproveResultModel> =
            object : Parcelable.Creator<ApproveResultModel> {
                // The first two strings are read with !!, so a null paymentsId or status in the
                // parcel throws. twoFactorType, errorText and initiator accept null.
                override fun createFromParcel(source: Parcel) = ApproveResultModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readParcelable<ApproveInitiator>(ApproveResultModel::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<ApproveResultModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentsId)
        parcel.writeString(status)
        // A Parcel holds the Boolean as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        parcel.writeInt(if (possibleToBeApproved) 1 else 0)
        parcel.writeString(twoFactorType)
        parcel.writeString(errorText)
        // writeParcelable also writes the concrete class name. Reading it back therefore needs a
        // class loader that can load the actual ApproveInitiator subclass, and null is written and
        // read as null.
        parcel.writeParcelable(initiator, flags)
    }
}
