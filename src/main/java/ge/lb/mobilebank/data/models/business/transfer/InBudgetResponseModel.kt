/*
 * Holds a transfer's payment id, sender account, balance, treasury code, fee, taxpayer fields and
 * two-factor fields, and carries them between Android components as a Parcelable. writeToParcel
 * flattens the sixteen properties in constructor order, and CREATOR.createFromParcel reads the
 * same sequence back into the constructor, so both lists must change together. The three @Expose
 * properties are var and can be set after construction; with a Gson instance that excludes fields
 * lacking @Expose, only they would be serialized.
 */
package ge.lb.mobilebank.data.models.business.transfer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class InBudgetResponseModel(
                             val paymentsId: String,
                             val senderAccountId: Int,
                             val balance: Double,
                             val senderIban: String,
                             val senderCurrency: String,
                             val senderAmount: Double,
                             val treasuryCode: String,
                             val fee: Double,
                             val taxPayerName: String?,
                             val taxPayerCode: String?,
                             var senderDocumentIssuerCountryCode: String?,
                             val needSenderDocumentIssuerCountry: Boolean,
                             val twoFactorType: String,
                             @Expose
                             var description: String,
                             @Expose
                             var twoFactorCode: String?,
                             @Expose
                             var validationId: String?
): Parcelable, TransferResponseModel {
        /**
         * Named CREATOR so the companion becomes the static CREATOR field Android looks up when
         * unparcelling this class.
         */
        companion object CREATOR : Parcelable.Creator<InBudgetResponseModel> {
                override fun createFromParcel(parcel: Parcel): InBudgetResponseModel {
                        // Reads values in exactly the order writeToParcel wrote them, so inserting
                        // a field in only one place shifts every later read. Non-null properties
                        // use !! and throw if the parcel holds null there. The Boolean comes back
                        // as readInt() != 0.
                        return InBudgetResponseModel(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Supplies typed, null-filled arrays for parcelling collections of this model.
                 */
                override fun newArray(size: Int): Array<InBudgetResponseModel?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(paymentsId)
                parcel.writeInt(senderAccountId)
                parcel.writeDouble(balance)
                parcel.writeString(senderIban)
                parcel.writeString(senderCurrency)
                parcel.writeDouble(senderAmount)
                parcel.writeString(treasuryCode)
                parcel.writeDouble(fee)
                parcel.writeString(taxPayerName)
                parcel.writeString(taxPayerCode)
                parcel.writeString(senderDocumentIssuerCountryCode)
                // Parcel is written here without a Boolean, so the flag goes out as 1 or 0, and
                // any non-zero value reads back as true.
                parcel.writeInt(if (needSenderDocumentIssuerCountry) 1 else 0)
                parcel.writeString(twoFactorType)
                parcel.writeString(description)
                parcel.writeString(twoFactorCode)
                parcel.writeString(validationId)
        }

        /**
         * Zero declares no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }
}
