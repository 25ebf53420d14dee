/*
 * Holds a loan type as an id and name pair that can be flattened into an Android Parcel.
 * writeToParcel writes the id and then the name, and CREATOR rebuilds an instance by reading them
 * back in that same order.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LoanTypesDTO(val id: Int, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanTypesDTO> = object : Parcelable.Creator<LoanTypesDTO> {
            override fun createFromParcel(parcel: Parcel): LoanTypesDTO {
                // Reads must mirror the write order, and the !! relies on writeToParcel having
                // stored the non-null name.
                return LoanTypesDTO(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoanTypesDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
