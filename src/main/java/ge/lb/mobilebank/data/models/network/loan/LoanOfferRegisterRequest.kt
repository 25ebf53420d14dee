package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * Request model for registering a loan offer application.
 *
 * @property accountId The ID of the account used for the loan offer.
 * @property amount The amount for the loan offer.
 * @property firstPaymentDate The date of the first payment, represented as a Long.
 * @property offerId The ID of the offer.
 * @property paymentDay The payment day.
 * @property insuranceProductId The ID of the insurance product (optional).
 * @property contactPersonFirstName The first name of the contact person (optional).
 * @property contactPersonLastName The last name of the contact person (optional).
 * @property contactPersonPhoneNumber The phone number of the contact person (optional).
 */
data class LoanOfferRegisterRequest(
    val accountId: Int,
    val amount: Double,
    val firstPaymentDate: Long,
    val offerId: String,
    val paymentDay: Int,
    var insuranceProductId: Int? = null,
    var contactPersonFirstName: String? = null,
    var contactPersonLastName: String? = null,
    var contactPersonPhoneNumber: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back in exactly that
     * order; reordering, adding or removing a write here without the matching read shifts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeDouble(amount)
        parcel.writeLong(firstPaymentDate)
        parcel.writeString(offerId)
        parcel.writeInt(paymentDay)

        // Presence flag, followed by the value only when present.
        val insuranceProductId = this.insuranceProductId
        if (insuranceProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(insuranceProductId)
        }

        // Null contact fields need no flag because writeString records null itself and readString
        // returns it as null.
        parcel.writeString(contactPersonFirstName)
        parcel.writeString(contactPersonLastName)
        parcel.writeString(contactPersonPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOfferRegisterRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOfferRegisterRequest {
            // offerId is forced non-null with !!, so a parcel holding a null string at that
            // position throws on read.
            return LoanOfferRegisterRequest(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null; the framework fills them when unparcelling arrays of requests.
         */
        override fun newArray(size: Int): Array<LoanOfferRegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
