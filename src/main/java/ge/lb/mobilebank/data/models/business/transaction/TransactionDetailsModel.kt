/*
 * Holds the full detail of one transaction, including the sender and the optional receiver,
 * applicant and action configuration, and converts it to and from an Android Parcel. writeToParcel
 * emits fields in a fixed sequence, and createFromParcel must consume them in exactly that
 * sequence, because a Parcel carries no field names. Nullable numbers and nullable nested models
 * are preceded by an int presence marker, while nullable strings rely on writeString and
 * readString carrying null themselves. Nested models write inline into the same parcel, so their
 * creators must read back exactly what they wrote.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionDetailsModel(
    val documentNumber: String,
    val documentDate: Long?,
    val sender: TransactionInfoModel,
    val receiver: TransactionInfoModel?,
    val transactionDate: Long,
    val description: String,
    val additionalDescription: String?,
    val intermediarySwiftCode: String?,
    val intermediaryBankName: String?,
    val exchangeRate: Double?,
    val type: String,
    val thirdPersonName: String?,
    val thirdPersonIdentificationNumber: String?,
    val aplicantInfo: ApplicantInfoModel?,
    val transactionActionConfiguration: TransactionActionConfiguration
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDetailsModel> {
            override fun createFromParcel(parcel: Parcel): TransactionDetailsModel {
                return TransactionDetailsModel(
                    parcel.readString()!!,  // documentNumber
                    if (parcel.readInt() != 0) parcel.readLong() else null,  // documentDate
                    TransactionInfoModel.CREATOR.createFromParcel(parcel),  // sender
                    if (parcel.readInt() != 0) TransactionInfoModel.CREATOR.createFromParcel(parcel) else null,  // receiver
                    parcel.readLong(),  // transactionDate
                    parcel.readString()!!,  // description
                    parcel.readString(),  // additionalDescription
                    parcel.readString(),  // intermediarySwiftCode
                    parcel.readString(),  // intermediaryBankName
                    if (parcel.readInt() != 0) parcel.readDouble() else null,  // exchangeRate
                    parcel.readString()!!,  // type
                    parcel.readString(),  // thirdPersonName
                    parcel.readString(),  // thirdPersonIdentificationNumber
                    if (parcel.readInt() != 0) ApplicantInfoModel.CREATOR.createFromParcel(parcel) else null,  // aplicantInfo
                    TransactionActionConfiguration.CREATOR.createFromParcel(parcel)  // transactionActionConfiguration
                )
            }

            override fun newArray(size: Int): Array<TransactionDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order below must mirror the argument order in createFromParcel; adding a field
        // in only one place shifts every later read.
        parcel.writeString(documentNumber)

        // Write documentDate as a nullable Long
        if (documentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(documentDate)
        }

        // Write sender as a non-nullable TransactionInfoModel
        sender.writeToParcel(parcel, flags)

        // Write receiver as a nullable TransactionInfoModel
        if (receiver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // flags are passed on unchanged, so the nested model writes with the same context.
            receiver.writeToParcel(parcel, flags)
        }

        // Write transactionDate as a non-nullable Long
        parcel.writeLong(transactionDate)
        // description and the strings after it are written without markers; writeString records
        // nulls itself, so the three optional strings can be null here.
        parcel.writeString(description)
        parcel.writeString(additionalDescription)
        parcel.writeString(intermediarySwiftCode)
        parcel.writeString(intermediaryBankName)

        // Write exchangeRate as a nullable Double
        if (exchangeRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(exchangeRate)
        }

        parcel.writeString(type)
        parcel.writeString(thirdPersonName)
        parcel.writeString(thirdPersonIdentificationNumber)

        // Write aplicantInfo as a nullable ApplicantInfoModel
        if (aplicantInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aplicantInfo.writeToParcel(parcel, flags)
        }

        // Write transactionActionConfiguration as a non-nullable TransactionActionConfiguration
        transactionActionConfiguration.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, declaring no file descriptors in this object's flattened form.
     */
    override fun describeContents(): Int = 0


}
