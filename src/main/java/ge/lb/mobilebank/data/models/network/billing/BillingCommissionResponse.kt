/*
 * Bundles a payment id, amount, commission and a nested PaymentModel so the whole result can be
 * passed between Android components as a Parcelable.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.PaymentModel

data class BillingCommissionResponse(val paymentId: String, val amount: Double, val commission: Double,
	val payment: PaymentModel): Parcelable
{
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(paymentId)
		parcel.writeDouble(amount)
		parcel.writeDouble(commission)
		payment.writeToParcel(parcel, flags)
	}
	
	override fun describeContents() = 0
	
	companion object CREATOR: Parcelable.Creator<BillingCommissionResponse>
	{
		/**
		 * Reads the fields back in the order writeToParcel wrote them, then PaymentModel's creator
		 * reads its own data; changing the order on either side breaks the read.
		 */
		override fun createFromParcel(parcel: Parcel) = BillingCommissionResponse(
			parcel.readString()!!,
			parcel.readDouble(),
			parcel.readDouble(),
			PaymentModel.CREATOR.createFromParcel(parcel)
		)
		
		override fun newArray(size: Int): Array<BillingCommissionResponse?> = arrayOfNulls(size)
	}
}
