/*
 * Holds a car's id, four text fields and two flags, and moves them through an Android Parcel. The
 * Parcel constructor reads the same sequence that writeToParcel writes: the id, four non-null
 * strings, and then two ints that encode the booleans. isActiveParking is the only mutable field,
 * and it defaults to false when the object is built directly.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class CarModel(
    val id: Int,
    val name: String,
    val number: String,
    val techPassport: String,
    val ownerIdentifier: String,
    val isMine: Boolean,
    var isActiveParking: Boolean = false
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(techPassport)
        parcel.writeString(ownerIdentifier)
        // Each boolean is written as 1 or 0 because the constructor treats any nonzero int as
        // true.
        parcel.writeInt(if (isMine) 1 else 0)
        parcel.writeInt(if (isActiveParking) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CarModel> {
        override fun createFromParcel(parcel: Parcel): CarModel = CarModel(parcel)

        override fun newArray(size: Int): Array<CarModel?> = arrayOfNulls(size)
    }
}
