/*
 * A min/max pair of ints that can travel in a Parcel. writeToParcel writes min then max, and
 * CREATOR reads them in that same order, so the two must change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * The allowed loan duration range, in months.
 */
data class DurationDTO(val min: Int, val max: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationDTO> = object : Parcelable.Creator<DurationDTO> {
            override fun createFromParcel(parcel: Parcel): DurationDTO {
                // Arguments are evaluated left to right, so the first int read becomes min and the
                // second becomes max.
                return DurationDTO(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<DurationDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
