/*
 * Makes a car-payment registration result Parcelable by hand. writeToParcel writes the payment
 * first, then the order count, then each order. CREATOR reads the same items back in the same
 * sequence.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.PaymentModel

data class RegisterCarPaymentsResponse(
        val payment: PaymentModel,
        val orders: List<CarPaymentOrder>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterCarPaymentsResponse> {
            override fun createFromParcel(parcel: Parcel): RegisterCarPaymentsResponse {
                // Every read here must follow writeToParcel's sequence exactly, or each field
                // after the first mismatch is read from the wrong bytes.
                val payment = PaymentModel.CREATOR.createFromParcel(parcel)
                val ordersSize = parcel.readInt()
                val orders = mutableListOf<CarPaymentOrder>()
                for (i in 0 until ordersSize) {
                    orders.add(CarPaymentOrder.CREATOR.createFromParcel(parcel))
                }
                return RegisterCarPaymentsResponse(payment, orders)
            }

            override fun newArray(size: Int): Array<RegisterCarPaymentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payment.writeToParcel(parcel, flags)
        // The count tells createFromParcel how many orders follow. For example, an empty list
        // writes 0, and the reader then reads no orders.
        parcel.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(parcel, flags)
        }
    }
}
