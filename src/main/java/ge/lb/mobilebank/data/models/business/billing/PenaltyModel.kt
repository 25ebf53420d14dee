/*
 * Carries one fine and its car payment data, and makes it Parcelable so Android can pass it
 * between components. writeToParcel and the CREATOR handle the fields in the same order.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class PenaltyModel(
    val providerId: Int,
    val imageUrl: String,
    val name: String,
    val description: String,
    val fineDate: Long,
    val paymentData: CarBalanceModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(fineDate)
        // The payment data is written inline after the other fields, so createFromParcel must read
        // it last through CarBalanceModel's creator or the fields will shift.
        paymentData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PenaltyModel> {
        override fun createFromParcel(parcel: Parcel): PenaltyModel {
            return PenaltyModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                CarBalanceModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PenaltyModel?> {
            return arrayOfNulls(size)
        }
    }
}
