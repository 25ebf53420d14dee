/*
 * Holds the commission list returned for a utility payment along with its twoFactorType and
 * validationId, and makes it Parcelable. The list is flattened as a count followed by each
 * UtilityCommissionModel writing itself. CREATOR rebuilds it by reading that count and calling
 * UtilityCommissionModel.CREATOR once per item, so this class relies on the model's own write and
 * read staying symmetric.
 */
package ge.lb.mobilebank.data.models.network.billing

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.billing.UtilityCommissionModel

data class UtilityCommissionsResponse(
    val paymentId: String,
    val commissions: List<UtilityCommissionModel>,
    val twoFactorType: String,
    val validationId: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeInt(commissions.size)
        commissions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(twoFactorType)
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UtilityCommissionsResponse> {
        override fun createFromParcel(parcel: Parcel): UtilityCommissionsResponse {
            val paymentId = parcel.readString()!!
            val size = parcel.readInt()
            // The list is presized with the count read just before; an empty list writes 0 and
            // comes back as an empty list here.
            val commissions = ArrayList<UtilityCommissionModel>(size)
            repeat(size) {
                commissions.add(UtilityCommissionModel.CREATOR.createFromParcel(parcel))
            }
            return UtilityCommissionsResponse(
                paymentId,
                commissions,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UtilityCommissionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
