/*
 * Holds a car payment order (provider, amount, commission, abonentIdentifier) and writes it to a
 * Parcel so it can be passed between Android components.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable

data class CarPaymentOrder(val providerId: Int, val amount: Double, val commission: Double,
	val abonentIdentifier: String): Parcelable
{
	override fun describeContents() = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeInt(providerId)
		parcel.writeDouble(amount)
		parcel.writeDouble(commission)
		parcel.writeString(abonentIdentifier)
	}
	
	companion object CREATOR: Parcelable.Creator<CarPaymentOrder>
	{
		/**
		 * Reads an int, two doubles, then a string, matching writeToParcel's order; a null string
		 * fails the non-null assertion.
		 */
		override fun createFromParcel(parcel: Parcel) = CarPaymentOrder(
			parcel.readInt(),
			parcel.readDouble(),
			parcel.readDouble(), parcel.readString()!!
		)
		
		override fun newArray(size: Int): Array<CarPaymentOrder?> = arrayOfNulls(size)
	}
}
