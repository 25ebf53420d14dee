/*
 * Declares the account operations. Reactive calls fetch account details by IBAN, download
 * statements and certificates as raw response bodies, change account settings, and block or
 * unblock cards. Alongside them, plain synchronous methods read and write lists of AccountModel on
 * the caller's thread. The reactive members do nothing until subscribed. Two Flowable members,
 * getAccountsObservable and getAccountsStream, can emit the account list more than once.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.CurrentAccountModel
import ge.lb.mobilebank.data.models.business.account.DebitAccountModel
import ge.lb.mobilebank.data.models.business.account.SavingAccountModel
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.digital_card.UnblockCardRequestModel
import ge.lb.mobilebank.data.models.network.account.AccountCurrencyPrioritiesRequest
import ge.lb.mobilebank.data.models.network.account.CreateCardSessionRequest
import ge.lb.mobilebank.data.models.network.account.HiddenAccountRequest
import ge.lb.mobilebank.data.models.network.account.PrimaryAccountRequest
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataRequest
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

interface AccountApi {

    fun getAccounts(): Single<List<AccountModel>>
    fun getDebitAccount(iban: String): Single<DebitAccountModel>
    fun getCurrentAccount(iban: String): Single<CurrentAccountModel>
    /**
     * Saving accounts are looked up by both iban and currency, while getDebitAccount and
     * getCurrentAccount take the iban alone.
     */
    fun getSavingAccount(iban: String, currency: String): Single<SavingAccountModel>
    fun getSocialAmountInfo(): Single<SocialAmountInfoModel>
    /**
     * accountId and both ends of the date range are Long values. The result is a stream of OkHttp
     * ResponseBody, which holds an open stream the subscriber must read and close.
     */
    fun getStatementPdf(accountId: Long, startDate: Long, endDate: Long): Flowable<ResponseBody>
    fun getAccountIbanPdf(iban: String, currency: String): Flowable<ResponseBody>
    fun getAccountOverdraftDetailsPdf(iban: String): Flowable<ResponseBody>
    fun getSavingDetailsPdf(accountId: Long): Flowable<ResponseBody>
    /**
     * As a Completable, this signals only success or an error, with no updated account returned.
     */
    fun primaryAccount(request: PrimaryAccountRequest): Completable
    fun setAccountCurrencyPriorities(request: AccountCurrencyPrioritiesRequest): Completable
    /**
     * Both card calls return the updated card in a Single, so callers can refresh it from the
     * result. Unblocking also needs an UnblockCardRequestModel body.
     */
    fun blockAccountCard(cardId: String): Single<CardModel>
    fun unblockAccountCard(cardId: String, request: UnblockCardRequestModel): Single<CardModel>
    fun hiddenAccount(request: HiddenAccountRequest): Completable
    fun createCardSession(request: CreateCardSessionRequest): Single<PriteRixCreateDetailsSessionResponse>
    /**
     * The cardId picks the card to provision; the request body holds the data.
     */
    fun requestProvisionalData(cardId: String, request: ProvisionalDataRequest): Single<ProvisionalDataResponse>
    fun getStoredAccounts(): List<AccountModel>
    fun saveAccountsCache(accounts: List<AccountModel>)

    /**
     * Takes an iban String and returns a plain List with no Rx wrapper, so it runs to completion
     * on the caller's thread.
     */
    fun getAccountsByCustomer(iban: String): List<AccountModel>
    fun getAccountsObservable(): Flowable<List<AccountModel>>
    fun getAccountsSnapshot(): List<AccountModel>
    fun getAccountsStream(): Flowable<List<AccountModel>>
    fun getLocalAccounts(): List<AccountModel>
    fun saveAccounts(accounts: List<AccountModel>)
}
