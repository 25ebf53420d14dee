/*
 * Turns a single task or transaction record into an Android Parcel and back, so it can be passed
 * between components, and gives masked versions of its two card numbers. writeToParcel writes
 * every constructor field in declaration order, and the CREATOR rebuilds the record by reading the
 * same fields in the same order, so the two sequences must stay in step. Enums are stored by
 * constant name and booleans as 1 or 0. Nullable doubles and the file list get an int presence
 * flag written before their value. Nullable strings rely on Parcel's own null handling.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.OrderStatus

/**
 * The write and read sequences below follow this parameter order exactly. A new property therefore
 * needs a matching write and read at the same position in both, or every field after it is read
 * from the wrong bytes.
 */
data class CurrentTaskModel(
    val id: String,
    val extrenalId: String?,
    val regDate: Long,
    val status: OrderStatus,
    val payType: TaskType,
    val iBankUserId: String,
    val lbClientId: Int,
    val isCorporate: Boolean,
    val isFuture: Boolean,
    val statusCode: String,
    val iban: String,
    val amountGel: Double,
    val senderAccountId: Int,
    val senderIban: String,
    val senderBranchId: String,
    val senderCurrency: String,
    val senderAmount: Double,
    val senderAccountName: String,
    val senderPersonalNumber: String,
    val senderLastName: String,
    val senderFirstName: String,
    val receiverAccountId: Int,
    val receiverIban: String?,
    val receiverCurrency: String,
    val receiverAmount: Double?,
    val receiverName: String?,
    val receiverBankName: String?,
    val receiverSwiftCode: String?,
    val intermediaryBankName: String?,
    val intermediarySwiftCode: String?,
    val description: String?,
    val additionalDescription: String?,
    val fee: Double,
    val taxPayerName: String?,
    val taxPayerCode: String?,
    val treasuryCode: String?,
    val chargeType: String?,
    val fileId: String,
    val senderDocumentIssuerCountryCode: String,
    val senderDocumentissuerCountryName: String?,
    val viewRate: Double,
    val exchangeRate: Double?,
    val isConvert: Boolean,
    val statusText: String?,
    val originalFileName: String,
    val loanCategoryName: String,
    val loanName: String,
    val serviceName: String?,
    val subType: String,
    val providerName: String,
    val identifier: String,
    val remittanceAccountIban: String?,
    val remittanceAccountName: String?,
    val remittanceProvider: String?,
    val remittanceAmount: Double?,
    val remittanceCommission: Double?,
    val remittanceCurrency: String?,
    val remittanceCode: String?,
    val remittanceCountry: String?,
    val remittanceCity: String?,
    val remittanceState: String?,
    val remittanceFirstName: String?,
    val remittanceLastName: String?,
    val remittanceMiddleName: String?,
    val remittancePhone: String?,
    val name: String?,
    val amount: Double?,
    val currency: String?,
    val remittanceAccountCurrency: String?,
    val remittanceExchangeRate: Double?,
    val remittanceReceivedAmount: Double?,
    val fromCard: String?,
    val toCard: String?,
    val remittanceCreditInfoAgreed: Boolean,
    val transferFiles: List<TransactionFile>?,
    val receiverBankCountry: String?,
    val receiverAddress: String?,
    val receiverINN: String?,
    val receiverKPP: String?,
    val receiverBankAddress: String?,
    val receiverBankAccount: String?,
) : Parcelable {

    // Both card getters share maskCard, so a card "1234567812345678" shows as "**** 5678" and a
    // null card shows as an empty string.
    fun getFromCardMask(): String = maskCard(fromCard)
    fun getToCardMask(): String = maskCard(toCard)

    // Returns an empty string for null, empty or too-short input, and otherwise "**** " plus the
    // last four characters. A four-character value such as "9876" becomes "**** 9876".
    private fun maskCard(card: String?): String = when {
        card.isNullOrEmpty() -> ""
        // This branch keeps substring from getting a negative start index. For "123", the start
        // would be 3 - 4 = -1, which would throw, so strings of three or fewer characters yield ""
        // instead.
        card.length <= 3 -> ""
        else -> "**** " + card.substring(card.length - 4)
    }

    // The companion holds the Parcelable.Creator that Android uses to rebuild instances from a
    // Parcel.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentTaskModel> {
            // Rebuilds the record by reading values in the exact order writeToParcel wrote them.
            // Non-null String properties use !!, so a null at one of those positions throws.
            // Status and payType go through valueOf, which throws if the stored name matches no
            // constant. Each nullable Double reads its presence int first and reads the double
            // only when that int is nonzero.
            override fun createFromParcel(parcel: Parcel) = CurrentTaskModel(
                id = parcel.readString()!!,
                extrenalId = parcel.readString(),
                regDate = parcel.readLong(),
                status = OrderStatus.valueOf(parcel.readString()!!),
                payType = TaskType.valueOf(parcel.readString()!!),
                iBankUserId = parcel.readString()!!,
                lbClientId = parcel.readInt(),
                isCorporate = parcel.readInt() != 0,
                isFuture = parcel.readInt() != 0,
                statusCode = parcel.readString()!!,
                iban = parcel.readString()!!,
                amountGel = parcel.readDouble(),
                senderAccountId = parcel.readInt(),
                senderIban = parcel.readString()!!,
                senderBranchId = parcel.readString()!!,
                senderCurrency = parcel.readString()!!,
                senderAmount = parcel.readDouble(),
                senderAccountName = parcel.readString()!!,
                senderPersonalNumber = parcel.readString()!!,
                senderLastName = parcel.readString()!!,
                senderFirstName = parcel.readString()!!,
                receiverAccountId = parcel.readInt(),
                receiverIban = parcel.readString(),
                receiverCurrency = parcel.readString()!!,
                receiverAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                receiverName = parcel.readString(),
                receiverBankName = parcel.readString(),
                receiverSwiftCode = parcel.readString(),
                intermediaryBankName = parcel.readString(),
                intermediarySwiftCode = parcel.readString(),
                description = parcel.readString(),
                additionalDescription = parcel.readString(),
                fee = parcel.readDouble(),
                taxPayerName = parcel.readString(),
                taxPayerCode = parcel.readString(),
                treasuryCode = parcel.readString(),
                chargeType = parcel.readString(),
                fileId = parcel.readString()!!,
                senderDocumentIssuerCountryCode = parcel.readString()!!,
                senderDocumentissuerCountryName = parcel.readString(),
                viewRate = parcel.readDouble(),
                exchangeRate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isConvert = parcel.readInt() != 0,
                statusText = parcel.readString(),
                originalFileName = parcel.readString()!!,
                loanCategoryName = parcel.readString()!!,
                loanName = parcel.readString()!!,
                serviceName = parcel.readString(),
                subType = parcel.readString()!!,
                providerName = parcel.readString()!!,
                identifier = parcel.readString()!!,
                remittanceAccountIban = parcel.readString(),
                remittanceAccountName = parcel.readString(),
                remittanceProvider = parcel.readString(),
                remittanceAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                remittanceCommission = if (parcel.readInt() == 0) null else parcel.readDouble(),
                remittanceCurrency = parcel.readString(),
                remittanceCode = parcel.readString(),
                remittanceCountry = parcel.readString(),
                remittanceCity = parcel.readString(),
                remittanceState = parcel.readString(),
                remittanceFirstName = parcel.readString(),
                remittanceLastName = parcel.readString(),
                remittanceMiddleName = parcel.readString(),
                remittancePhone = parcel.readString(),
                name = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                currency = parcel.readString(),
                remittanceAccountCurrency = parcel.readString(),
                remittanceExchangeRate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                remittanceReceivedAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                fromCard = parcel.readString(),
                toCard = parcel.readString(),
                remittanceCreditInfoAgreed = parcel.readInt() != 0,
                transferFiles = if (parcel.readInt() == 0) null else ArrayList<TransactionFile>().apply {
                    // The count was written just before the items. Each item is read by
                    // TransactionFile.CREATOR, so it must consume exactly what
                    // TransactionFile.writeToParcel produced for that item. A written count of 0
                    // yields an empty list rather than null, because null was already signalled by
                    // the preceding flag.
                    repeat(parcel.readInt()) { add(TransactionFile.CREATOR.createFromParcel(parcel)) }
                },
                receiverBankCountry = parcel.readString(),
                receiverAddress = parcel.readString(),
                receiverINN = parcel.readString(),
                receiverKPP = parcel.readString(),
                receiverBankAddress = parcel.readString(),
                receiverBankAccount = parcel.readString(),
            )

            // Returns an array of the requested size with every slot null, as the Creator contract
            // for typed arrays expects.
            override fun newArray(size: Int) = arrayOfNulls<CurrentTaskModel?>(size)
        }
    }

    // A result of 0 reports that the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // Writes each field in declaration order. The byte layout is defined only by this order, so it
    // has to match createFromParcel field for field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Non-null properties are written directly. Nullable strings such as extrenalId also go
        // through writeString, which records null so that readString returns null.
        dest.writeString(id)
        dest.writeString(extrenalId)
        dest.writeLong(regDate)
        // Enums are stored by name. Renaming a constant would make a parcel written with the old
        // name fail in valueOf when it is read.
        dest.writeString(status.name)
        dest.writeString(payType.name)
        dest.writeString(iBankUserId)
        dest.writeInt(lbClientId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isCorporate) 1 else 0)
        dest.writeInt(if (isFuture) 1 else 0)
        dest.writeString(statusCode)
        dest.writeString(iban)
        dest.writeDouble(amountGel)
        dest.writeInt(senderAccountId)
        dest.writeString(senderIban)
        dest.writeString(senderBranchId)
        dest.writeString(senderCurrency)
        dest.writeDouble(senderAmount)
        dest.writeString(senderAccountName)
        dest.writeString(senderPersonalNumber)
        dest.writeString(senderLastName)
        dest.writeString(senderFirstName)
        dest.writeInt(receiverAccountId)
        dest.writeString(receiverIban)
        dest.writeString(receiverCurrency)
        // A nullable Double is written as a flag followed by the value when present. For example,
        // 12.5 becomes 1 then 12.5, while null becomes just 0, with no double after it.
        if (receiverAmount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(receiverAmount) }
        dest.writeString(receiverName)
        dest.writeString(receiverBankName)
        dest.writeString(receiverSwiftCode)
        dest.writeString(intermediaryBankName)
        dest.writeString(intermediarySwiftCode)
        dest.writeString(description)
        dest.writeString(additionalDescription)
        dest.writeDouble(fee)
        dest.writeString(taxPayerName)
        dest.writeString(taxPayerCode)
        dest.writeString(treasuryCode)
        dest.writeString(chargeType)
        dest.writeString(fileId)
        dest.writeString(senderDocumentIssuerCountryCode)
        dest.writeString(senderDocumentissuerCountryName)
        // viewRate is non-null and is written unconditionally. exchangeRate on the next line is
        // nullable and needs the flag-then-value form.
        dest.writeDouble(viewRate)
        if (exchangeRate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(exchangeRate) }
        dest.writeInt(if (isConvert) 1 else 0)
        dest.writeString(statusText)
        dest.writeString(originalFileName)
        dest.writeString(loanCategoryName)
        dest.writeString(loanName)
        dest.writeString(serviceName)
        dest.writeString(subType)
        dest.writeString(providerName)
        dest.writeString(identifier)
        dest.writeString(remittanceAccountIban)
        dest.writeString(remittanceAccountName)
        dest.writeString(remittanceProvider)
        if (remittanceAmount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(remittanceAmount) }
        if (remittanceCommission == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(remittanceCommission) }
        dest.writeString(remittanceCurrency)
        dest.writeString(remittanceCode)
        dest.writeString(remittanceCountry)
        dest.writeString(remittanceCity)
        dest.writeString(remittanceState)
        dest.writeString(remittanceFirstName)
        dest.writeString(remittanceLastName)
        dest.writeString(remittanceMiddleName)
        dest.writeString(remittancePhone)
        dest.writeString(name)
        // amount follows the same presence-flag pattern as the remittance amounts around it.
        // Dropping the flag would shift every later read by one int.
        if (amount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(amount) }
        dest.writeString(currency)
        dest.writeString(remittanceAccountCurrency)
        if (remittanceExchangeRate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(remittanceExchangeRate) }
        if (remittanceReceivedAmount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(remittanceReceivedAmount) }
        dest.writeString(fromCard)
        dest.writeString(toCard)
        // This flag occupies its own int slot, placed between the toCard string and the
        // transferFiles presence flag.
        dest.writeInt(if (remittanceCreditInfoAgreed) 1 else 0)
        // The list is written as 0 when null. Otherwise it is written as 1, then the size, then
        // each file in turn. An empty list therefore becomes 1 followed by 0.
        if (transferFiles == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(transferFiles.size); transferFiles.forEach { it.writeToParcel(dest, flags) } }
        dest.writeString(receiverBankCountry)
        dest.writeString(receiverAddress)
        dest.writeString(receiverINN)
        dest.writeString(receiverKPP)
        dest.writeString(receiverBankAddress)
        // receiverBankAccount is the final value, so any field added after it must also be read
        // after receiverBankAccount in createFromParcel.
        dest.writeString(receiverBankAccount)
    }
}
