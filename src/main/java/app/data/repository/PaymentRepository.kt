/*
 * Handles payments and standing orders by combining a runtime store with remote providers.
 * loadStandingOrders fetches standing orders from the server, cacheStandingOrders stores them, and
 * getStandingOrders streams them back. Renames and deletes go to the server, while the cache
 * helpers patch the stored copy. Transfers take two steps: transferBetweenAccounts picks an
 * endpoint from the sender and receiver types and returns a TransferResponseModel, whose runtime
 * subtype then tells approveTransfer which confirmation endpoint to call.
 */
package app.data.repository

import app.repository.TransferApi
import app.runtime.RuntimeDataProvider
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.business.automatic_payments.ValidateCountryModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.business.transfer.ExternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.data.models.network.automatic_payments.StandingOrderSendCodeReqModel
import ge.lb.mobilebank.data.models.network.transfer.AccountTransferRequestModel
import ge.lb.mobilebank.data.models.network.transfer.BudgetTransferRequestModel
import ge.lb.mobilebank.data.models.network.transfer.ConfirmTransferRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import io.reactivex.Flowable

/**
 * Holds no state of its own; each method is a direct call to the runtime store or to one of the
 * two remote providers, and only the transfer methods add branching.
 */
internal class PaymentRepository(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider,
) : TransferApi {
    /**
     * Stores newName as the product alias for orderId in the runtime store and makes no server
     * call, so a rename on the server has to be sent separately through renameStandingOrder.
     */
    override fun cacheStandingOrderCode(orderId: Int, newName: String) {
        runtimeDataProvider.setProductAlias(orderId, newName)
    }

    /**
     * Hands this list to the runtime store through setStandingOrders; getStandingOrders reads from
     * that same store.
     */
    override fun cacheStandingOrders(list: List<StandingOrderModel>) {
        runtimeDataProvider.setStandingOrders(list)
    }

    /**
     * Fetches from the server only; the result does not reach getStandingOrders until it is passed
     * to cacheStandingOrders.
     */
    override fun loadStandingOrders(): Single<List<StandingOrderModel>> {
        return remoteDataProviderGet.getStandingOrders()
    }

    override fun validateCountryAmount(
        amount: Double,
        iban: String
    ): Single<ValidateCountryModel> {
        // Sends both the amount and the IBAN to the server's standing-order document check, and
        // the verdict comes back as a ValidateCountryModel.
        return remoteDataProviderGet.checkStandingOrederDocument(amount, iban)
    }

    /**
     * Removes the standing order with this id from the runtime store's cached orders.
     */
    override fun clearStandingOrderCache(orderId: Int) {
        runtimeDataProvider.removeStandingOrder(orderId)
    }

    override fun getTransferLimit(
        buyCurrency: String,
        sellCurrency: String,
    ): Single<CurrencyLimitModel> {
        // The currencies are passed on in the same order: buy first, then sell.
        return remoteDataProviderGet.getTransferLimit(buyCurrency, sellCurrency)
    }

    override fun getBanks(query: String): Single<List<BankModel>> {
        return remoteDataProviderGet.getBanks(query)
    }

    /**
     * This overload takes a search query; the no-argument overload below requests countries
     * without one.
     */
    override fun getCountries(query: String): Single<List<CountryModel>> {
        return remoteDataProviderGet.getCountries(query)
    }

    override fun getCountries(): Single<List<CountryModel>> {
        return remoteDataProviderGet.getCountries()
    }

    override fun getReceiverAccountInfo(
        iban: String,
        currency: String,
    ): Single<ReceiverAccountInfoModel> {
        // Looks up receiver details by the IBAN and currency together; neither value is checked
        // locally first.
        return remoteDataProviderGet.getReceiverAccountInfo(iban, currency)
    }

    override fun sendStandingOrderCode(request: StandingOrderSendCodeReqModel): Single<StandingOrderSendCodeReqModel> {
        // The response is typed as the same request model that was sent.
        return remoteDataProvider.sendStandingOrderCode(request)
    }

    /**
     * Requests a two-factor code for an existing payment, identified by its payments id.
     */
    override fun sendTwoFactorCode(paymentsId: String): Single<SendCodeResponse> {
        return remoteDataProvider.sendTwoFactorCode(paymentsId)
    }

    /**
     * Streams from the runtime store that cacheStandingOrders and clearStandingOrderCache write
     * to; it makes no server call.
     */
    override fun getStandingOrders(): Flowable<List<StandingOrderModel>> {
        return runtimeDataProvider.getStandingOrders()
    }

    /**
     * Deletes on the server only; the cached copy stays until clearStandingOrderCache removes it.
     */
    override fun deleteStandingOrderById(id: Int): Completable {
        return remoteDataProvider.deleteStandingOrderById(id)
    }

    override fun renameStandingOrder(renameAutomaticPaymentRequestModel: RenameAutomaticPaymentRequestModel): Completable {
        // Renames on the server only; cacheStandingOrderCode updates the alias held in the runtime
        // store.
        return remoteDataProvider.renameStandingOreder(renameAutomaticPaymentRequestModel)
    }

    override fun createStandingOrder(createStandingOrderReqModel: CreateStandingOrderReqModel): Completable {
        // Without a receiver IBAN the order runs between the user's own accounts.
        return if (createStandingOrderReqModel.receiverIban == null) {
            remoteDataProvider.createStandinOrderOwn(createStandingOrderReqModel)
        } else {
            remoteDataProvider.createStandinOrderOther(createStandingOrderReqModel)
        }
    }

    /**
     * Each branch returns the provider's Single mapped up to TransferResponseModel, and the
     * concrete subtype it carries decides which confirmation endpoint approveTransfer uses later.
     * fromAmount is sent as the sender amount in every branch. toAmount, exchangeType and
     * amountCurrency are used only by the two account-to-account branches.
     */
    override fun transferBetweenAccounts(
        sender: TransferAccountModel,
        receiver: TransferAccountModel,
        fromAmount: Double,
        toAmount: Double,
        exchangeType: String?,
        amountCurrency: String?,
    ): Single<TransferResponseModel> {

        // The sender must be an AccountModel in every supported pairing. Any other receiver and
        // sender combination gives a Single that fails with IllegalArgumentException.
        return if (receiver is CreditModel && sender is AccountModel) {
            // A credit is paid into its first linked account. first() throws
            // NoSuchElementException when the credit has no accounts, and this happens before any
            // request is built.
            val txSender = sender.id
            val txReceiver = receiver.accounts.first().accountId
            // Uses the same endpoint as the account-to-account branch; only the receiver id comes
            // from the credit's account.
            remoteDataProvider.transferBetweenAccount(
                AccountTransferRequestModel(
                    senderAccountId = txSender,
                    senderAmount = fromAmount,
                    receiverAccountId = txReceiver,
                    receiverAmount = toAmount,
                    exchangeType = exchangeType,
                    amountCurrency = amountCurrency,
                )
            ).map {
                mapInternalToAccount(it)
            }

        } else if (receiver is AccountModel && sender is AccountModel) {
            val txSender = sender.id
            val txReceiver = receiver.id
            remoteDataProvider.transferBetweenAccount(
                AccountTransferRequestModel(
                    senderAccountId = txSender,
                    senderAmount = fromAmount,
                    receiverAccountId = txReceiver,
                    receiverAmount = toAmount,
                    exchangeType = exchangeType,
                    amountCurrency = amountCurrency
                )
            ).map {
                mapInternalToAccountTransfer(it)
            }

        } else if (receiver is TemplateModel && sender is AccountModel) {

            // Templates branch on transferType: TRANSFER goes to transferToSomeOne, BUDGET goes to
            // one of the two budget endpoints, and any other value reaches the error below.
            if (receiver.transferType == TemplateType.TRANSFER.type) {
                // An exact string match on subType; any other value, including null, takes the
                // general template path below.
                if (receiver.subType == "External Foreign Currency") {
                    var txSender = sender.id
                    // A missing receiver name, IBAN, SWIFT code or bank name is sent as an empty
                    // string. The intermediary fields and the remaining receiver details keep
                    // their nulls.
                    var recipientName = receiver.receiverName ?: ""
                    var recipientAccount = receiver.receiverIban ?: ""
                    var swiftCode = receiver.receiverSwiftCode ?: ""
                    var bankName = receiver.receiverBankName ?: ""
                    var intermediarySwiftCode = receiver.intermediarySwiftCode
                    var intermediaryBankName = receiver.intermediaryBankName
                    var chargType = receiver.chargType
                    var transferCurrencyId = receiver.receiverCurrency
                    var files = receiver.files
                    var receiverINN = receiver.receiverINN
                    var receiverKPP = receiver.receiverKPP
                    var receiverBankAccount = receiver.receiverBankAccount
                    var receiverBankAddress = receiver.receiverBankAddress
                    var receiverAddress = receiver.receiverAddress
                    var country = receiver.country
                    // The request is built positionally, so the argument order must match
                    // AccountTransferRequestModel's constructor; the four nulls fill the slots
                    // between chargType and transferCurrencyId.
                    remoteDataProvider.transferToSomeOne(
                        AccountTransferRequestModel(
                            txSender,
                            fromAmount,
                            recipientName,
                            recipientAccount,
                            swiftCode,
                            bankName,
                            intermediarySwiftCode,
                            intermediaryBankName,
                            chargType,
                            null,
                            null,
                            null,
                            null,
                            transferCurrencyId,
                            files,
                            receiverINN,
                            receiverKPP,
                            receiverBankAccount,
                            receiverBankAddress,
                            receiverAddress,
                            country
                        )
                    ).map {
                        // Yields an ExternalTransferResponseModel, so approveTransfer later sends
                        // it to confirmExternalTransfer.
                        mapExternalToForeign(it)
                    }
                } else {

                    // Uses the same endpoint as the foreign-currency case but with named
                    // arguments. Charge type, currency, files and the other receiver details
                    // therefore take the model's default values.
                    val txSender = sender.id
                    val recipientName = receiver.receiverName ?: ""
                    val recipientAccount = receiver.receiverIban ?: ""
                    val swiftCode = receiver.receiverSwiftCode ?: ""
                    val bankName = receiver.receiverBankName ?: ""
                    val intermediarySwiftCode = receiver.intermediarySwiftCode
                    val intermediaryBankName = receiver.intermediaryBankName

                    remoteDataProvider.transferToSomeOne(
                        AccountTransferRequestModel(
                            senderAccountId = txSender,
                            senderAmount = fromAmount,
                            receiverName = recipientName,
                            receiverIban = recipientAccount,
                            receiverSwiftCode = swiftCode,
                            receiverBankName = bankName,
                            intermediarySwiftCode = intermediarySwiftCode,
                            intermediaryBankName = intermediaryBankName,
                        )
                    ).map {
                        mapExternalToTemplate(it)
                    }

                }

            } else if (receiver.transferType == TemplateType.BUDGET.type) {
                // A null or empty taxPayerName selects transferBudgetMySelf, which sends no tax
                // payer fields. Any other name selects transferBudgetOther, which also sends
                // taxPayerName and taxPayerCode.
                if (receiver.taxPayerName == null || receiver.taxPayerName == "") {
                    var txSender = sender.id
                    // When the template has no treasury code, treasuryCode!! throws
                    // NullPointerException synchronously from transferBetweenAccounts rather than
                    // failing through the Single.
                    var treasuryCode = receiver.treasuryCode!!
                    // A missing description is sent as an empty string.
                    var description = receiver.description ?: ""

                    remoteDataProvider.transferBudgetMySelf(
                        BudgetTransferRequestModel(
                            txSender,
                            fromAmount,
                            treasuryCode,
                            description
                        )

                    ).map {

                        // Budget responses of either kind are confirmed later through
                        // confirmBudgetTransfer.
                        mapBudgetToSelf(it)
                    }
                } else {
                    var txSender = sender.id
                    var treasuryCode = receiver.treasuryCode!!
                    var description = receiver.description ?: ""
                    var taxPayerName = receiver.taxPayerName
                    // taxPayerCode is passed even when it is null; only the name was checked
                    // above.
                    var taxPayerCode = receiver.taxPayerCode

                    remoteDataProvider.transferBudgetOther(
                        BudgetTransferRequestModel(
                            txSender,
                            fromAmount,
                            treasuryCode,
                            description,
                            taxPayerName,
                            taxPayerCode
                        )

                    ).map {

                        mapBudgetToOther(it)
                    }
                }
            } else {
                // A template type other than TRANSFER or BUDGET gives a Single that fails with
                // IllegalArgumentException.
                return Single.error(IllegalArgumentException("Unsupported template type"))
            }
        } else {
            return Single.error(IllegalArgumentException("Unsupported sender and receiver pairing"))
        }
    }
    /**
     * The six map functions return their argument unchanged. They only widen each response to
     * TransferResponseModel and keep its runtime subtype, which approveTransfer depends on.
     */
    private fun mapInternalToAccount(it: InternalTransferResponseModel): TransferResponseModel {
        return it
    }

    private fun mapInternalToAccountTransfer(it: InternalTransferResponseModel): TransferResponseModel {
        return it
    }

    private fun mapExternalToForeign(it: ExternalTransferResponseModel): TransferResponseModel {
        return it
    }

    private fun mapExternalToTemplate(it: ExternalTransferResponseModel): TransferResponseModel {
        return it
    }

    private fun mapBudgetToSelf(it: InBudgetResponseModel): TransferResponseModel {
        return it
    }

    private fun mapBudgetToOther(it: InBudgetResponseModel): TransferResponseModel {
        return it
    }

    /**
     * Confirms a transfer created by transferBetweenAccounts. The endpoint is picked from the
     * runtime type of the response, so the response object has to be passed back unchanged. An
     * unknown subtype gives a Single that fails with IllegalArgumentException.
     */
    override fun approveTransfer(transferResponseModel: TransferResponseModel): Single<ApproveResultModel> {
        // Each branch rebuilds a ConfirmTransferRequest from the response's own fields.
        // paymentsId, description, twoFactorCode and validationId are sent in every case; the
        // country code and the additional data differ by subtype.
        return when (transferResponseModel) {
            is InternalTransferResponseModel -> {
                // Internal transfers send no country code and no additional data.
                remoteDataProvider.confirmInternalTransfer(
                    ConfirmTransferRequest(
                        paymentsId = transferResponseModel.paymentsId,
                        description = transferResponseModel.description,
                        twoFactorCode = transferResponseModel.twoFactorCode,
                        validationId = transferResponseModel.validationId
                    )
                )
            }
            is ExternalTransferResponseModel -> {
                // The response field senderDocumentIssuerCountry becomes the request's
                // senderDocumentIssuerCountryCode, and additional is passed through as given.
                remoteDataProvider.confirmExternalTransfer(
                    ConfirmTransferRequest(
                        paymentsId = transferResponseModel.paymentsId,
                        description = transferResponseModel.description,
                        twoFactorCode = transferResponseModel.twoFactorCode,
                        senderDocumentIssuerCountryCode = transferResponseModel.senderDocumentIssuerCountry,
                        validationId = transferResponseModel.validationId,
                        additional = transferResponseModel.additional
                    )
                )
            }
            is InBudgetResponseModel -> {
                // A null country code becomes an empty string and additional is always null; for
                // example, a budget response with no code is confirmed with
                // senderDocumentIssuerCountryCode = "".
                remoteDataProvider.confirmBudgetTransfer(
                    ConfirmTransferRequest(
                        paymentsId = transferResponseModel.paymentsId,
                        description = transferResponseModel.description,
                        twoFactorCode = transferResponseModel.twoFactorCode,
                        senderDocumentIssuerCountryCode = transferResponseModel.senderDocumentIssuerCountryCode
                            ?: "",
                        validationId = transferResponseModel.validationId,
                        additional = null
                    )
                )
            }
            else -> {
                // Reached for a response that is none of the three subtypes, such as one built
                // outside transferBetweenAccounts.
                Single.error(IllegalArgumentException("Unsupported transfer response type"))
            }

        }
    }
}
