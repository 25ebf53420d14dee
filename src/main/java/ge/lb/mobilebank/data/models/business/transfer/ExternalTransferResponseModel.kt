/*
 * Holds the sender, receiver, bank, fee and two-factor data of a transfer and lets it move between
 * Android components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * CREATOR reads them back in that same order. Because of this, any field added, removed or
 * reordered must change in both places together. The class also implements TransferResponseModel.
 */
package ge.lb.mobilebank.data.models.business.transfer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class  ExternalTransferResponseModel (
	val paymentsId: String,
	val senderAccountId: Int,
	val senderIban: String,
	val senderCurrency: String,
	val senderAmount: Double,
	val senderBalance: Double,
	val receiverAccountId: Int,
	val receiverIban: String,
	val receiverName: String,
	val receiverSwiftCode: String,
	val receiverBankName: String,
	val intermediarySwiftCode: String?,
	val intermediaryBankName: String?,
	var description: String,
	val fee: Double,
	var senderDocumentIssuerCountry: String?,
	val needSenderDocumentIssuerCountry: Boolean,
	val twoFactorType: String?,
	@Expose
	var twoFactorCode: String?,
	@Expose
	var validationId: String?,
	var additional: String? = null
) : Parcelable, TransferResponseModel {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExternalTransferResponseModel> = object : Parcelable.Creator<ExternalTransferResponseModel> {
			// Reads the values in exactly the order writeToParcel writes them. The !! on each
			// required string throws if that slot holds null.
			override fun createFromParcel(parcel: Parcel) = ExternalTransferResponseModel(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)

			override fun newArray(size: Int) = arrayOfNulls<ExternalTransferResponseModel>(size)
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(paymentsId)
		writeInt(senderAccountId)
		writeString(senderIban)
		writeString(senderCurrency)
		writeDouble(senderAmount)
		writeDouble(senderBalance)
		writeInt(receiverAccountId)
		writeString(receiverIban)
		writeString(receiverName)
		writeString(receiverSwiftCode)
		writeString(receiverBankName)
		writeString(intermediarySwiftCode)
		writeString(intermediaryBankName)
		writeString(description)
		writeDouble(fee)
		writeString(senderDocumentIssuerCountry)
		// The boolean is written as 1 or 0, and createFromParcel treats any non-zero value as
		// true.
		writeInt(if (needSenderDocumentIssuerCountry) 1 else 0)
		writeString(twoFactorType)
		writeString(twoFactorCode)
		writeString(validationId)
		// The null default for additional applies only to direct construction, since
		// createFromParcel always passes the value it read.
		writeString(additional)
	}
}
