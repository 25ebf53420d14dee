/*
 * Holds a saving account's open date, benefit amounts, benefit period and accumulation-service
 * flag, and lets Android pass them between components through a Parcel. writeToParcel writes the
 * six fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Adding, removing or reordering a field in one of them without the other would shift every later
 * value.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class SavingAccountDetailsModel(
    val openDate: Long,
    val receivedBenefit: Double,
    val collectedBenefit: Double,
    val benefitToReceive: Double,
    val benefitReceivePeriod: String,
    val hasAccumulationService: Boolean
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingAccountDetailsModel> {
            override fun createFromParcel(parcel: Parcel): SavingAccountDetailsModel {
                return SavingAccountDetailsModel(
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SavingAccountDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(openDate)
        out.writeDouble(receivedBenefit)
        out.writeDouble(collectedBenefit)
        out.writeDouble(benefitToReceive)
        out.writeString(benefitReceivePeriod)
        out.writeInt(if (hasAccumulationService) 1 else 0)
    }
}
