/*
 * A min/max pair that can travel in a Parcel. writeToParcel writes min then max, and CREATOR reads
 * them in that same order, so the two must change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * The allowed loan amount range.
 */
data class AmountDTO(val min: Double, val max: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(min)
        parcel.writeDouble(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountDTO> = object : Parcelable.Creator<AmountDTO> {
            override fun createFromParcel(parcel: Parcel): AmountDTO {
                // Arguments are evaluated left to right, so the first double read becomes min and
                // the second becomes max.
                return AmountDTO(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<AmountDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
