/*
 * Holds a top-up payment's id, status, amount, commission and approval details, and makes them
 * Parcelable. writeToParcel writes the seven fields in declaration order and CREATOR reads them
 * back in that same order, so adding or reordering a field means changing both sides together.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable

data class TopUpsCommissionResponse(
    val paymentId: String,
    val status: String,
    val possibleToBeApproved: Boolean,
    val twoFactorType: String,
    val amount: Double,
    val commission: Double,
    val validationId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(status)
        // The flag goes into the Parcel as the int 1 or 0, and any nonzero value is read back as
        // true.
        parcel.writeInt(if (possibleToBeApproved) 1 else 0)
        parcel.writeString(twoFactorType)
        parcel.writeDouble(amount)
        parcel.writeDouble(commission)
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpsCommissionResponse> =
            object : Parcelable.Creator<TopUpsCommissionResponse> {
                // The reads must follow the write order exactly; the !! on the three required
                // strings throws if a null was written, while validationId stays nullable.
                override fun createFromParcel(parcel: Parcel): TopUpsCommissionResponse {
                    return TopUpsCommissionResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TopUpsCommissionResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
