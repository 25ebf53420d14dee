/*
 * Describes a loan product and moves it through an Android Parcel: a code, three feature flags, an
 * image URL and its allowed operations. Fields are written and read in one fixed order, with
 * booleans stored as ints and the operations list preceded by its size.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class LoanProductModel(
    val code: String,
    val automated: Boolean,
    val hasSchedule: Boolean,
    val hasHistory: Boolean,
    val imageUrl: String,
    val operations: List<LoanOperation>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        ArrayList<LoanOperation>().apply {
            val size = parcel.readInt()
            repeat(size) { add(LoanOperation.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(if (automated) 1 else 0)
        parcel.writeInt(if (hasSchedule) 1 else 0)
        parcel.writeInt(if (hasHistory) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(operations.size)
        operations.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanProductModel> {
            override fun createFromParcel(parcel: Parcel): LoanProductModel {
                return LoanProductModel(parcel)
            }

            override fun newArray(size: Int): Array<LoanProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
