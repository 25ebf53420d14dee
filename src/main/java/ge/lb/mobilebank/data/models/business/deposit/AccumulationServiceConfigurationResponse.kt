/*
 * Carries one service configuration entry as a Parcelable so it can pass between Android
 * components. The Parcel constructor, reached through CREATOR, reads the fields in exactly the
 * order writeToParcel writes them. The list of doubles is stored as a count followed by that many
 * values.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class AccumulationServiceConfigurationResponse(
    val serviceType: Int,
    val serviceTypeName: String,
    val unitType: Int,
    val unitTypeName: String,
    val unitValues: List<Double>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Double>().apply {
            // Reads the count that writeToParcel stores before the values. For example, a count of
            // 3 followed by three doubles rebuilds a three-element list, and a count of 0 gives an
            // empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readDouble())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceType)
        parcel.writeString(serviceTypeName)
        parcel.writeInt(unitType)
        parcel.writeString(unitTypeName)
        parcel.writeInt(unitValues.size)
        unitValues.forEach { 
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccumulationServiceConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): AccumulationServiceConfigurationResponse {
            return AccumulationServiceConfigurationResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccumulationServiceConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
