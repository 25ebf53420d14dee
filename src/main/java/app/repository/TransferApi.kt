/*
 * Declares transfer operations: bank and country lookups, receiver account info, currency limits,
 * two-factor codes, transfers between the user's accounts and their approval, and standing orders.
 * Standing orders have two reactive reads, a Flowable from getStandingOrders and a Single from
 * loadStandingOrders. They also have synchronous cache methods that take a list or an order id and
 * return Unit. transferBetweenAccounts yields the TransferResponseModel that approveTransfer
 * takes, so the transfer call comes before approval.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.business.automatic_payments.ValidateCountryModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.data.models.network.automatic_payments.StandingOrderSendCodeReqModel
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface TransferApi {
    /**
     * getCountries is overloaded: this form takes no arguments, and the other takes a keyword.
     */
    fun getCountries(): Single<List<CountryModel>>
    fun getReceiverAccountInfo(iban: String, currency: String): Single<ReceiverAccountInfoModel>
    /**
     * The newName is kept locally per orderId, to be paired with that order later.
     */
    fun cacheStandingOrderCode(orderId: Int, newName: String)
    /**
     * The request and the response share the StandingOrderSendCodeReqModel type.
     */
    fun sendStandingOrderCode(standingOrderCode: StandingOrderSendCodeReqModel): Single<StandingOrderSendCodeReqModel>
    fun sendTwoFactorCode(operationId: String): Single<SendCodeResponse>
    /**
     * fromAmount and toAmount are Doubles and are passed as given; exchangeType and amountCurrency
     * are null when no conversion happened.
     */
    fun transferBetweenAccounts(
        fromAccount: TransferAccountModel, toAccount: TransferAccountModel, fromAmount: Double, toAmount: Double,
        exchangeType: String?, amountCurrency: String?
    ): Single<TransferResponseModel>

    fun cacheStandingOrders(standingOrders: List<StandingOrderModel>)
    /**
     * Takes one Int orderId, the same id type that deleteStandingOrderById and
     * cacheStandingOrderCode use.
     */
    fun clearStandingOrderCache(orderId: Int)
    fun deleteStandingOrderById(orderId: Int): Completable
    fun createStandingOrder(standingOrderReq: CreateStandingOrderReqModel): Completable
    fun getBanks(keyword: String): Single<List<BankModel>>
    fun getCountries(keyword: String): Single<List<CountryModel>>
    fun getStandingOrders(): Flowable<List<StandingOrderModel>>
    /**
     * The limit is keyed by the pair of buy and sell currencies, with buyCurrency passed first.
     */
    fun getTransferLimit(buyCurrency: String, sellCurrency: String): Single<CurrencyLimitModel>
    fun renameStandingOrder(renameStandingOrder: RenameAutomaticPaymentRequestModel): Completable
    fun validateCountryAmount(amount: Double, iban: String): Single<ValidateCountryModel>
    fun loadStandingOrders(): Single<List<StandingOrderModel>>
    fun approveTransfer(transfer: TransferResponseModel): Single<ApproveResultModel>
}
