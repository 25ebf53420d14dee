/*
 * Holds a category id, a change flag, a percent and a list of accumulated amounts per category,
 * and parcels them by hand. writeToParcel writes the three scalars, then a count, then each
 * CashbackAccumulatedAmountModel inline. createFromParcel reads the count and calls that model's
 * CREATOR that many times, so both sides must keep the same field order.
 */
package ge.lb.mobilebank.data.models.business.cashback

import android.os.Parcel
import android.os.Parcelable

data class  CashbackDetailsModel(
    val categoryId: Int,
    val canChangeCategory: Boolean,
    val percent: Double,
    val accumulatedAmountByCategory: List<CashbackAccumulatedAmountModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeInt(if (canChangeCategory) 1 else 0)
        dest.writeDouble(percent)
        // The list is non-null, so only a count precedes it, with no presence flag. For example,
        // two entries write 2, then each entry's six fields back to back.
        dest.writeInt(accumulatedAmountByCategory.size)
        accumulatedAmountByCategory.forEach {
            it.writeToParcel(dest, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackDetailsModel> = object : Parcelable.Creator<CashbackDetailsModel> {
            override fun createFromParcel(source: Parcel): CashbackDetailsModel {
                val categoryId: Int = source.readInt()
                val canChangeCategory: Boolean = source.readInt() != 0
                val percent: Double = source.readDouble()
                val sizeAccumulatedAmountByCategory = source.readInt()
                val accumulatedAmountByCategory = mutableListOf<CashbackAccumulatedAmountModel>()
                // A count of 0 yields an empty list. Each pass reads exactly one entry's fields
                // from the current parcel position.
                repeat(sizeAccumulatedAmountByCategory) {
                    val accumulatedAmount = CashbackAccumulatedAmountModel.CREATOR.createFromParcel(source)
                    accumulatedAmountByCategory.add(accumulatedAmount)
                }

                return CashbackDetailsModel(
                    categoryId = categoryId,
                    canChangeCategory = canChangeCategory,
                    percent = percent,
                    accumulatedAmountByCategory = accumulatedAmountByCategory,
                )
            }

            override fun newArray(size: Int): Array<CashbackDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
