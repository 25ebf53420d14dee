/*
 * Carries the details of a deposit top-up that is waiting for confirmation between Android
 * components, as a Parcelable. writeToParcel writes the ten fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Both methods must change together, or
 * later values are read as the wrong type. The CREATOR companion is what the framework calls to
 * rebuild instances.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositTopUpConfirmParameterModel(
    val paymentId:String,
    val twoFactorType:String,
    val description:String,
    val accountName:String,
    val accountBalance:Double,
    val accountCurrency:String,
    val depositName:String,
    val depositBalance:Double,
    val depositCurrency:String,
    val amount:Double,
): Parcelable {
    /**
     * Each readString is unwrapped with !!, so a parcel with a missing string throws here. Strings
     * and doubles are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(twoFactorType)
        parcel.writeString(description)
        parcel.writeString(accountName)
        parcel.writeDouble(accountBalance)
        parcel.writeString(accountCurrency)
        parcel.writeString(depositName)
        parcel.writeDouble(depositBalance)
        parcel.writeString(depositCurrency)
        parcel.writeDouble(amount)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositTopUpConfirmParameterModel> {
        override fun createFromParcel(parcel: Parcel): DepositTopUpConfirmParameterModel {
            return DepositTopUpConfirmParameterModel(parcel)
        }

        /**
         * Slots start as null, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<DepositTopUpConfirmParameterModel?> {
            return arrayOfNulls(size)
        }
    }

}
