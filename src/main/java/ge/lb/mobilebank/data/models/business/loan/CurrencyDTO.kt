/*
 * A currency option with an int id and a name that can travel in a Parcel. CREATOR reads id then
 * name, the order in which writeToParcel writes them.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class CurrencyDTO(val id: Int, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyDTO> = object : Parcelable.Creator<CurrencyDTO> {
            // name is forced non-null with !!, so a parcel that carries a null name throws here.
            override fun createFromParcel(parcel: Parcel): CurrencyDTO {
                return CurrencyDTO(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CurrencyDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
