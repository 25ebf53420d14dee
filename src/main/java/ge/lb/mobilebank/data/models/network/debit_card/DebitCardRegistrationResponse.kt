/*
 * Carries the result of a debit card registration so it can travel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the three fields in one fixed order, and both sides must keep
 * that order.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class DebitCardRegistrationResponse(
    val requestId: String,
    val twoFactorType: String,
    val approveTypes: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(twoFactorType)
        parcel.writeStringList(approveTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebitCardRegistrationResponse> {
        override fun createFromParcel(parcel: Parcel): DebitCardRegistrationResponse {
            // Arguments are read in the order they were written. A !! throws if the parcel holds
            // null where a value is expected, such as when reading starts at the wrong position.
            return DebitCardRegistrationResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DebitCardRegistrationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
