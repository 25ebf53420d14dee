/*
 * Fronts account data for AccountApi callers by forwarding each call, with arguments and results
 * unchanged, to one of three injected providers. Synchronous list reads and writes go to
 * RuntimeDataProvider. Network work returns RxJava Single, Flowable or Completable values:
 * RemoteDataProviderGet handles fetches and PDF downloads, and RemoteDataProvider handles card
 * actions, sessions and account settings. Nothing is subscribed here, so no request runs until the
 * caller subscribes. The repository keeps no state beyond its three provider references.
 */
package app.data.repository

import app.repository.AccountApi
import app.runtime.RuntimeDataProvider

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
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

import okhttp3.ResponseBody

class AccountRepository(
    private val runtimeProvider: RuntimeDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val remoteProvider: RemoteDataProvider
) : AccountApi {
    /**
     * Returns the runtime provider's snapshot list directly, with no network call;
     * getAccountsSnapshot below reads a different runtime method, the cached list.
     */
    override fun getLocalAccounts(): List<AccountModel> =
        runtimeProvider.getAccountsSnapshot()

    override fun getAccountsSnapshot(): List<AccountModel> =
        runtimeProvider.getAccountsCached()

    override fun requestProvisionalData(cardId: String, provisionalDataRequest: ProvisionalDataRequest): Single<ProvisionalDataResponse> =
        remoteProvider.provisionalData(cardId, provisionalDataRequest)

    /**
     * The iban argument is handed as is to the runtime provider's getAccountsByCurrency lookup,
     * and the result is a plain list rather than a stream.
     */
    override fun getAccountsByCustomer(iban: String): List<AccountModel> =
        runtimeProvider.getAccountsByCurrency(iban)

    override fun blockAccountCard(cardId: String): Single<CardModel> =
        remoteProvider.blockAccountCard(cardId)

    /**
     * Writes through setAccounts, while saveAccountsCache below writes through setCachedAccounts;
     * these are two distinct runtime setters, so pick the one that matches the reader in use.
     */
    override fun saveAccounts(accounts: List<AccountModel>) {
        runtimeProvider.setAccounts(accounts)
    }

    /**
     * Returns the runtime getAccounts Flowable; getAccountsObservable below comes from a different
     * runtime method, getAccountStream.
     */
    override fun getAccountsStream(): Flowable<List<AccountModel>> =
        runtimeProvider.getAccounts()

    override fun getSavingAccount(iban: String, currency: String): Single<SavingAccountModel> =
        remoteGetProvider.getSavingAccount(iban, currency)

    /**
     * The same iban value is passed as both arguments of the remote getCurrentAccount call.
     */
    override fun getCurrentAccount(iban: String): Single<CurrentAccountModel> =
        remoteGetProvider.getCurrentAccount(iban, iban)

    override fun getAccountsObservable(): Flowable<List<AccountModel>> =
        runtimeProvider.getAccountStream()

    /**
     * The PDF arrives as a raw ResponseBody inside a Flowable, so the subscriber must read and
     * close the body.
     */
    override fun getAccountIbanPdf(iban: String, currency: String): Flowable<ResponseBody> {
        return remoteGetProvider.getAccountIbanPdf(iban, currency)
    }

    override fun getAccountOverdraftDetailsPdf(iban: String): Flowable<ResponseBody> =
        remoteGetProvider.getAccountOverdraftDetailsPdf(iban)

    override fun getSavingDetailsPdf(savingId: Long): Flowable<ResponseBody> =
        remoteGetProvider.getSavingDetailsPdf(savingId)

    override fun getSocialAmountInfo(): Single<SocialAmountInfoModel> =
        remoteGetProvider.getSocialAmountInfo()

    /**
     * The statement range is given by the startDate and endDate values and passed through unchanged.
     */
    override fun getStatementPdf(accountId: Long, startDate: Long, endDate: Long): Flowable<ResponseBody> =
        remoteGetProvider.getStatementPdf(accountId, startDate, endDate)

    override fun createCardSession(createCardSessionRequest: CreateCardSessionRequest): Single<PriteRixCreateDetailsSessionResponse> =
        remoteProvider.createCardDetailsSessions(createCardSessionRequest)

    /**
     * Completable result: success is signalled only by onComplete and failure by onError, with no
     * response value.
     */
    override fun hiddenAccount(hiddenAccountRequest: HiddenAccountRequest): Completable =
        remoteProvider.hiddenAccount(hiddenAccountRequest)

    /**
     * Fetches the account list from the network, unlike the synchronous reads above; nothing here
     * stores the result, and saveAccounts or saveAccountsCache must be called to keep it.
     */
    override fun getAccounts(): Single<List<AccountModel>> =
        remoteGetProvider.getAccounts()

    override fun getDebitAccount(iban: String): Single<DebitAccountModel> =
        remoteGetProvider.getDebitAccount(iban)

    override fun primaryAccount(primaryAccountRequest: PrimaryAccountRequest): Completable =
        remoteProvider.primaryAccount(primaryAccountRequest)

    override fun setAccountCurrencyPriorities(accountCurrencyPrioritiesRequest: AccountCurrencyPrioritiesRequest): Completable =
        remoteProvider.setAccountCurrencyPriorities(accountCurrencyPrioritiesRequest)

    override fun unblockAccountCard(cardId: String, unblockCardRequestModel: UnblockCardRequestModel): Single<CardModel> =
        remoteProvider.unblockAccountCard(cardId, unblockCardRequestModel)

    override fun saveAccountsCache(accounts: List<AccountModel>) {
        runtimeProvider.setCachedAccounts(accounts)
    }

    /**
     * A third synchronous runtime read, via getAccountList, separate from the getAccountsSnapshot
     * and getAccountsCached calls used above.
     */
    override fun getStoredAccounts(): List<AccountModel> =
        runtimeProvider.getAccountList()
}
