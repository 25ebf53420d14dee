/*
 * Holds a transfer confirmation (sender account and amount, masked receiver details, bank, fee,
 * description, two-factor type and validation id) that is passed between Android components as a
 * Parcelable. writeToParcel writes twenty values, and createFromParcel reads them positionally
 * with the same types in the same order, so the constructor argument order is the wire format.
 * receiverPersonalNumber is the only string that may be null. The other strings are non-null
 * Kotlin types, so they are always written with content and read back with !!.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

import android.os.Parcel
import android.os.Parcelable

class IDPhoneTransferConfirmationResponse(
    val paymentId: String,
    val senderAccountId: Int,
    val senderIban: String,
    val senderBranchId: String,
    val senderCurrency: String,
    val senderAmount: Double,
    val senderAccountName: String,
    val senderLastName: String,
    val senderFirstName: String,
    val senderPersonalNumber: String,
    val receiverMobilePhone: String,
    val receiverIbanMask: String,
    val receiverNameMask: String,
    val receiverBankName: String,
    var receiverPersonalNumber: String?,
    val receiverSwiftCode: String,
    val fee: Double,
    var description: String,
    var twoFactorType: String,
    val validationId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        // Written as an int and read with readInt, so its slot does not use string encoding like
        // its neighbours.
        parcel.writeInt(senderAccountId)
        parcel.writeString(senderIban)
        parcel.writeString(senderBranchId)
        parcel.writeString(senderCurrency)
        parcel.writeDouble(senderAmount)
        parcel.writeString(senderAccountName)
        parcel.writeString(senderLastName)
        parcel.writeString(senderFirstName)
        parcel.writeString(senderPersonalNumber)
        parcel.writeString(receiverMobilePhone)
        parcel.writeString(receiverIbanMask)
        parcel.writeString(receiverNameMask)
        parcel.writeString(receiverBankName)
        // This is the one nullable value, written as is and read back without !! so that a null
        // survives the round trip.
        parcel.writeString(receiverPersonalNumber)
        parcel.writeString(receiverSwiftCode)
        // fee and senderAmount are written as doubles. Reading either as an int or a string would
        // misalign every field after it.
        parcel.writeDouble(fee)
        parcel.writeString(description)
        parcel.writeString(twoFactorType)
        parcel.writeString(validationId)
    }

    companion object CREATOR : Parcelable.Creator<IDPhoneTransferConfirmationResponse> {
        override fun createFromParcel(parcel: Parcel): IDPhoneTransferConfirmationResponse {
            // Arguments must follow the write sequence exactly. Each !! throws
            // NullPointerException if a string slot reads as null, for example when the parcel was
            // not produced by writeToParcel.
            return IDPhoneTransferConfirmationResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IDPhoneTransferConfirmationResponse?> {
            return arrayOfNulls(size)
        }
    }


}
