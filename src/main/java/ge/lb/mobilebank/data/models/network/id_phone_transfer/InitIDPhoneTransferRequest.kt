/*
 * Collects the inputs for starting a transfer to a receiver given by personal number or phone,
 * including amount, account hash, optional future date, OTP preference, file id and description,
 * and sends them across Android components as a Parcelable. Booleans are encoded as ints, the
 * nullable Boolean adds a presence flag, and the Date goes through Java serialization.
 * createFromParcel reads every value back in the order writeToParcel writes it.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class InitIDPhoneTransferRequest(
    val senderAccountId: Int,
    var senderAmount: Double,
    val receiverPersonalNumber: String?,
    val receiverPhoneCountryCode: String,
    val receiverPhoneNumber: String?,
    val receiverAccountHash: String,
    val isFuture: Boolean,
    val futureDate: Date?,
    val autoSendOTP: Boolean?,
    val fileId: String?,
    var description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(senderAccountId)
        parcel.writeDouble(senderAmount)
        parcel.writeString(receiverPersonalNumber)
        parcel.writeString(receiverPhoneCountryCode)
        parcel.writeString(receiverPhoneNumber)
        parcel.writeString(receiverAccountHash)
        // Read back as readInt() != 0, so any nonzero value restores true.
        parcel.writeInt(if (isFuture) 1 else 0)
        // Uses Java serialization, which accepts null and is restored by readSerializable cast to
        // Date?.
        parcel.writeSerializable(futureDate)
        // A single 0 marks null; otherwise 1 followed by the value
        if (autoSendOTP == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1, 1; false as 1, 0; null as a single 0. The reader takes a
            // second int only when the first is nonzero.
            parcel.writeInt(if (autoSendOTP) 1 else 0)
        }
        parcel.writeString(fileId)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<InitIDPhoneTransferRequest> {
        override fun createFromParcel(parcel: Parcel): InitIDPhoneTransferRequest {
            // Only receiverPhoneCountryCode and receiverAccountHash are read with !!, since they
            // are the only non-null strings. Every other string keeps any null it carried.
            return InitIDPhoneTransferRequest(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitIDPhoneTransferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
