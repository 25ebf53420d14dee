/*
 * Holds one transfer from a sender account, plus optional scheduling, exchange, attachment and
 * receiver-detail fields. The primary constructor takes every field. Two secondary constructors
 * fill it for the two receiver forms: one addresses the receiver by account id and amount, the
 * other by name, IBAN, SWIFT code and bank name. Each sets the other form's fields to null and
 * fixes autoSendOTP to false, so only the primary constructor or copy can make it true.
 */
package ge.lb.mobilebank.data.models.network.transfer

import ge.lb.mobilebank.data.models.business.FileUploadModel

/**
 * As a data class, equals, hashCode and copy cover every parameter here, including the files list,
 * so two requests match only if their lists hold equal elements in the same order. Nothing here
 * checks that just one receiver form is filled: the primary constructor and copy accept both or
 * neither.
 */
data class AccountTransferRequestModel(
    val senderAccountId: Int,
    val senderAmount: Double,
    val receiverAccountId: Int?,
    val receiverAmount: Double?,
    val receiverName: String?,
    val receiverIban: String?,
    val receiverSwiftCode: String?,
    val receiverBankName: String?,
    val intermediarySwiftCode: String?,
    val intermediaryBankName: String?,
    val chargeType: String?,
    val fileId: String?,
    val futureDate: String?,
    val isFuture: Boolean?,
    val exchangeType: String?,
    val amountCurrency: String?,
    val autoSendOTP: Boolean = false,
    val files: ArrayList<FileUploadModel>? = null,
    val receiverINN: String? = null,
    val receiverKPP: String? = null,
    val receiverBankAccount: String? = null,
    val receiverBankAddress: String? = null,
    val receiverAddress: String? = null,
    val receiverBankCountry: String? = null
) {
    /**
     * Overload resolution picks this one when the third argument is an Int, which keeps it apart
     * from the IBAN constructor, whose third parameter is a String. Name, IBAN, bank, chargeType
     * and fileId always come out null, so this form cannot carry a charge type.
     */
    constructor(
        senderAccountId: Int,
        senderAmount: Double,
        receiverAccountId: Int,
        receiverAmount: Double,
        futureDate: String? = null,
        isFuture: Boolean? = null,
        exchangeType: String? = null,
        amountCurrency: String? = null,
        files: ArrayList<FileUploadModel>? = null,
        receiverINN: String? = null,
        receiverKPP: String? = null,
        receiverBankAccount: String? = null,
        receiverBankAddress: String? = null,
        receiverAddress: String? = null,
        receiverBankCountry: String? = null
    ) : this(
        senderAccountId = senderAccountId,
        senderAmount = senderAmount,


        receiverAccountId = receiverAccountId,
        receiverAmount = receiverAmount,

        receiverName = null,
        receiverIban = null,
        receiverSwiftCode = null,
        receiverBankName = null,
        intermediarySwiftCode = null,
        intermediaryBankName = null,
        chargeType = null,
        fileId = null,

        futureDate = futureDate,
        isFuture = isFuture,
        exchangeType = exchangeType,
        amountCurrency = amountCurrency,
        autoSendOTP = false,
        files = files,
        receiverINN = receiverINN,
        receiverKPP = receiverKPP,
        receiverBankAccount = receiverBankAccount,
        receiverBankAddress = receiverBankAddress,
        receiverAddress = receiverAddress,
        receiverBankCountry = receiverBankCountry
    )

    /**
     * The receiver name, IBAN, SWIFT code and bank name must be non-null. The intermediary details
     * have no default and must be passed, though null is allowed. For example, a call with
     * senderAmount 100.0 yields a request with a null receiverAccountId and a null receiverAmount,
     * so only the sender amount is set.
     */
    constructor(
        senderAccountId: Int,
        senderAmount: Double,
        receiverName: String,
        receiverIban: String,
        receiverSwiftCode: String,
        receiverBankName: String,
        intermediarySwiftCode: String?,
        intermediaryBankName: String?,
        chargeType: String? = null,
        fileId: String? = null,
        futureDate: String? = null,
        isFuture: Boolean? = null,
        exchangeType: String? = null,
        amountCurrency: String? = null,
        files: ArrayList<FileUploadModel>? = null,
        receiverINN: String? = null,
        receiverKPP: String? = null,
        receiverBankAccount: String? = null,
        receiverBankAddress: String? = null,
        receiverAddress: String? = null,
        receiverBankCountry: String? = null
    ) : this(
        senderAccountId = senderAccountId,
        senderAmount = senderAmount,


        receiverAccountId = null,
        receiverAmount = null,

        receiverName = receiverName,
        receiverIban = receiverIban,
        receiverSwiftCode = receiverSwiftCode,
        receiverBankName = receiverBankName,
        intermediarySwiftCode = intermediarySwiftCode,
        intermediaryBankName = intermediaryBankName,
        chargeType = chargeType,
        fileId = fileId,

        futureDate = futureDate,
        isFuture = isFuture,
        exchangeType = exchangeType,
        amountCurrency = amountCurrency,
        autoSendOTP = false,
        files = files,
        receiverINN = receiverINN,
        receiverKPP = receiverKPP,
        receiverBankAccount = receiverBankAccount,
        receiverBankAddress = receiverBankAddress,
        receiverAddress = receiverAddress,
        receiverBankCountry = receiverBankCountry
    )
}
