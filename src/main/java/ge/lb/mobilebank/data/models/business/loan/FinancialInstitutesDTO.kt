/*
 * A financial institute entry with an id, a name and a nullable code that can travel in a Parcel.
 * writeToParcel and createFromParcel share the order id, name, code.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * code marks special entries: "LB" (this bank), "NEED_CORRECTION" and "CASH".
 */
data class FinancialInstitutesDTO(val id: Int, val name: String, val code: String?) : Parcelable {

    /**
     * code may be null here. writeString accepts null, and createFromParcel reads it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialInstitutesDTO> = object : Parcelable.Creator<FinancialInstitutesDTO> {
            // name is forced non-null with !!, so a null name in the parcel throws, while a null
            // code is kept as null.
            override fun createFromParcel(parcel: Parcel): FinancialInstitutesDTO {
                return FinancialInstitutesDTO(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FinancialInstitutesDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
