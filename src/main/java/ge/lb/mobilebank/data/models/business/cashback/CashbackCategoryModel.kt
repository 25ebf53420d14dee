/*
 * Carries an optional list of cashback categories and two change-day bounds, and parcels them by
 * hand. The writer puts a presence flag first, then the list size and each Category inline, then
 * the two longs. The CREATOR reads them back in the same order, so a null list comes back null and
 * an empty list comes back empty.
 */
package ge.lb.mobilebank.data.models.business.cashback

import android.os.Parcel
import android.os.Parcelable

data class  CashbackCategoryModel(
    val categories: List<Category>?,
    val changeDayMax: Long,
    val changeDayMin: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, so it stays distinct from an empty list, which is written
        // as 1 followed by size 0.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }

        parcel.writeLong(changeDayMax)
        parcel.writeLong(changeDayMin)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackCategoryModel> = object : Parcelable.Creator<CashbackCategoryModel> {
            override fun createFromParcel(parcel: Parcel): CashbackCategoryModel {
                val hasList = parcel.readInt() != 0
                val categories = if (hasList) {
                    val listSize = parcel.readInt()
                    val list = mutableListOf<Category>()
                    for (i in 0 until listSize) {
                        list.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }

                // Named arguments are evaluated in the order they are written, so changeDayMax is
                // read before changeDayMin, matching the writer.
                return CashbackCategoryModel(
                    categories = categories,
                    changeDayMax = parcel.readLong(),
                    changeDayMin = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<CashbackCategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
