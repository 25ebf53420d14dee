/*
 * Holds a city as an id and name pair that can be sent through an Android Parcel. writeToParcel
 * writes the id and then the name, and CREATOR rebuilds the object from those two values in the
 * same order.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class MBLoanCityDTO(val id: Int, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBLoanCityDTO> =
            object : Parcelable.Creator<MBLoanCityDTO> {
                override fun createFromParcel(source: Parcel): MBLoanCityDTO {
                    // The !! holds because the name written from this non-null property is never
                    // null.
                    return MBLoanCityDTO(source.readInt(), source.readString()!!)
                }

                override fun newArray(size: Int): Array<MBLoanCityDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
