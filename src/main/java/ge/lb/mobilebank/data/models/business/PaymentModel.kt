/*
 * Describes a payment with its approval state and two-factor details, and writes it into an
 * Android Parcel in declaration order. The Boolean is stored as an int, 1 for true and 0 for
 * false, because the reader rebuilds the fields by position.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class PaymentModel(
    val id: String, // ID
    val status: String, // სტატუსი
    val possibleToBeApproved: Boolean, // დადასტურების შესაძლებლობა
    val twoFactorType: String, // ორფაქტორიანი ავტორიზაციის ტიპი
    val validationId: String? // ID ვალიდაციისთვის (თუ არის)
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeInt(if (possibleToBeApproved) 1 else 0)
        parcel.writeString(twoFactorType)
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel {
            // The first, second and fourth strings are asserted non-null with !!, so a parcel
            // holding null in any of them throws. Only validationId may come back null.
            return PaymentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
