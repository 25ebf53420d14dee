/*
 * Holds both sides of a transfer between two accounts (ids, IBANs, currencies and amounts), plus
 * the fee, description, rate and two-factor fields, and carries them between Android components as
 * a Parcelable. writeToParcel writes the fifteen properties in constructor order, and
 * CREATOR.createFromParcel reads them back in the same order, so both lists must change together.
 * The receiver amount is stored separately from the sender amount, next to a nullable rate string.
 */
package ge.lb.mobilebank.data.models.business.transfer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class InternalTransferResponseModel(val paymentsId: String,
                                 val senderAccountId: Int,
                                 val senderIban: String,
                                 val senderCurrency: String,
                                 val senderAmount: Double,
                                 val receiverAccountId: Int,
                                 val receiverIban: String,
                                 val receiverCurrency: String,
                                 val receiverAmount: Double,
                                var description: String,
                                 val fee: Double,
                                 var twoFactorType: String,
                                 @Expose
                                 var rate: String?,
                                 @Expose
                                 var twoFactorCode: String?,
                                 @Expose
                                 var validationId: String?
): Parcelable, TransferResponseModel {
        /**
         * Exposed as the static CREATOR field Android requires to rebuild this class from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<InternalTransferResponseModel> {
                override fun createFromParcel(parcel: Parcel): InternalTransferResponseModel {
                        // Order must mirror writeToParcel: two Ints, for the sender and receiver
                        // account ids, sit at the second and sixth positions. Description and
                        // twoFactorType are non-null and use !!, so a null there throws. The final
                        // three reads, rate, twoFactorCode and validationId, may be null.
                        return InternalTransferResponseModel(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Returns a null-filled array of the requested size for parcelling arrays of this
                 * model.
                 */
                override fun newArray(size: Int): Array<InternalTransferResponseModel?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Each write must have a matching read at the same position in createFromParcel; nullable
         * strings can be written as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(paymentsId)
                parcel.writeInt(senderAccountId)
                parcel.writeString(senderIban)
                parcel.writeString(senderCurrency)
                parcel.writeDouble(senderAmount)
                parcel.writeInt(receiverAccountId)
                parcel.writeString(receiverIban)
                parcel.writeString(receiverCurrency)
                parcel.writeDouble(receiverAmount)
                parcel.writeString(description)
                parcel.writeDouble(fee)
                parcel.writeString(twoFactorType)
                parcel.writeString(rate)
                parcel.writeString(twoFactorCode)
                parcel.writeString(validationId)

        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }
}
