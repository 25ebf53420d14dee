/*
 * Carries a provider id, a string-keyed parameter map, an amount and a payment string through an
 * Android Parcel. The private Parcel constructor must read in exactly the order writeToParcel
 * writes: an int, then the map size followed by key/value string pairs, then a double, then a
 * string. CREATOR hands unparceling to that constructor.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

class CarBalanceModel(
    val providerId: Int,
    val parameters: Map<String, String>,
    val amount: Double,
    val paymentInfo: String
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        mutableMapOf<String, String>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // A null key or value read here throws before it reaches the map.
                this[parcel.readString()!!] = parcel.readString()!!
            }
        },
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        // The count tells the constructor how many pairs to read; for example, a two-entry map
        // writes 2 and then four strings.
        parcel.writeInt(parameters.size)
        for (entry in parameters) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeDouble(amount)
        parcel.writeString(paymentInfo)
    }

    companion object CREATOR : Parcelable.Creator<CarBalanceModel> {
        override fun createFromParcel(parcel: Parcel): CarBalanceModel = CarBalanceModel(parcel)

        override fun newArray(size: Int): Array<CarBalanceModel?> = arrayOfNulls(size)
    }
}
