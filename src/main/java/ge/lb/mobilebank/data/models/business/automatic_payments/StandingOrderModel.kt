/*
 * Carries one standing order's details between Android components by flattening them into a Parcel
 * and rebuilding them from it. writeToParcel writes the fields in a fixed order and the CREATOR
 * reads them back in exactly that order, so both sides must change together. Nullable numbers are
 * preceded by an int flag. Nullable strings rely on Parcel's own null handling. The frequency
 * travels as its enum name.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import android.os.Parcel
import android.os.Parcelable

data class StandingOrderModel(
    val orderId: Int,
    var name: String?,
    val type: String,
    val frequencyType: FrequencyType,
    val clientAccountIban: String,
    val clientCurrency: String,
    val receiverAccountIban: String,
    val receiverCurrency: String,
    val receiverName: String,
    val amount: Double,
    val amountType: String,
    val currency: String,
    val description: String,
    val startDate: Long,
    val endDate: Long,
    val payDate: Long,
    val payDay: Int,
    val attemptDayCount: Int,
    val lastOperationAmount: Double?,
    val lastOperationDate: Long?,
    val lastOperationDescription: String?,
    val lastOperationStatus: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StandingOrderModel> {
        /**
         * Non-null string fields use !!, so a parcel carrying null in one of those slots throws
         * NullPointerException. An unknown frequency name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): StandingOrderModel {
            return StandingOrderModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                FrequencyType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StandingOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeString(name)
        parcel.writeString(type)
        // Only the constant's name is written, so renaming a FrequencyType constant stops valueOf
        // from matching it on the reading side.
        parcel.writeString(frequencyType.name)
        parcel.writeString(clientAccountIban)
        parcel.writeString(clientCurrency)
        parcel.writeString(receiverAccountIban)
        parcel.writeString(receiverCurrency)
        parcel.writeString(receiverName)
        parcel.writeDouble(amount)
        parcel.writeString(amountType)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeLong(payDate)
        parcel.writeInt(payDay)
        parcel.writeInt(attemptDayCount)

        // A flag of 0 means null and no value follows. For example, an amount of 12.5 writes 1 and
        // then 12.5, which createFromParcel reads back as the flag and then the double.
        if (lastOperationAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lastOperationAmount)
        }

        if (lastOperationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastOperationDate)
        }

        parcel.writeString(lastOperationDescription)
        parcel.writeString(lastOperationStatus)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
