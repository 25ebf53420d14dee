package app.data.repository

import app.repository.AccountApi
import app.runtime.RuntimeDataProvider

import g.a.b_2
import g.a.f_2
import g.a.w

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

/**
 * Account data comes from three sources: in-memory lists and streams in the runtime provider,
 * network reads through the GET provider, and network writes through the remote provider.
 */
class AccountRepository(
    private val runtimeProvider: RuntimeDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val remoteProvider: RemoteDataProvider
) : AccountApi {
    /**
     * These four synchronous getters read four separate runtime stores: local, cached, by
     * currency, and the stored list. Writing through saveAccounts does not necessarily change what
     * getAccountsSnapshot returns.
     */
    override fun getLocalAccounts(): List<AccountModel> =
        runtimeProvider.getLocalAccounts()

    /**
     * Reads the list filled by saveAccountsCache, not the one filled by saveAccounts.
     */
    override fun getAccountsSnapshot(): List<AccountModel> =
        runtimeProvider.getAccountsCached()

    override fun requestProvisionalData(cardId: String, provisionalDataRequest: ProvisionalDataRequest): w<ProvisionalDataResponse> =
        remoteProvider.provisionalData(cardId, provisionalDataRequest)

    /**
     * The iban argument is passed to the runtime lookup by currency.
     */
    override fun getAccountsByCustomer(iban: String): List<AccountModel> =
        runtimeProvider.getAccountsByCurrency(iban)

    override fun blockAccountCard(cardId: String): w<CardModel> =
        remoteProvider.blockAccountCard(cardId)

    override fun saveAccounts(accounts: List<AccountModel>) {
        runtimeProvider.setAccounts(accounts)
    }

    /**
     * Reads the runtime stream fed by saveAccounts. getAccountsObservable reads a different
     * runtime stream.
     */
    override fun getAccountsStream(): f_2<List<AccountModel>> =
        runtimeProvider.getAccounts()

    override fun getSavingAccount(iban: String, currency: String): w<SavingAccountModel> =
        remoteGetProvider.getSavingAccount(iban, currency)

    /**
     * The same iban is passed as both arguments to the provider.
     */
    override fun getCurrentAccount(iban: String): w<CurrentAccountModel> =
        remoteGetProvider.getCurrentAccount(iban, iban)

    override fun getAccountsObservable(): f_2<List<AccountModel>> =
        runtimeProvider.getAccountStream()

    override fun getAccountIbanPdf(iban: String, currency: String): f_2<ResponseBody> {
        return remoteGetProvider.getAccountIbanPdf(iban, currency)
    }

    override fun getAccountOverdraftDetailsPdf(iban: String): f_2<ResponseBody> =
        remoteGetProvider.getAccountOverdraftDetailsPdf(iban)

    override fun getSavingDetailsPdf(savingId: Long): f_2<ResponseBody> =
        remoteGetProvider.getSavingDetailsPdf(savingId)

    override fun getSocialAmountInfo(): w<SocialAmountInfoModel> =
        remoteGetProvider.getSocialAmountInfo()

    /**
     * The statement range is given by the fromId and toId values and passed through unchanged.
     */
    override fun getStatementPdf(accountId: Long, fromId: Long, toId: Long): f_2<ResponseBody> =
        remoteGetProvider.getStatementPdf(accountId, fromId, toId)

    override fun createCardSession(createCardSessionRequest: CreateCardSessionRequest): w<PriteRixCreateDetailsSessionResponse> =
        remoteProvider.createCardDetailsSessions(createCardSessionRequest)

    override fun hiddenAccount(hiddenAccountRequest: HiddenAccountRequest): b_2 =
        remoteProvider.hiddenAccount(hiddenAccountRequest)

    /**
     * Fetches accounts from the network without storing them. Callers persist the result
     * themselves.
     */
    override fun getAccounts(): w<List<AccountModel>> =
        remoteGetProvider.getAccounts()

    override fun getDebitAccount(iban: String): w<DebitAccountModel> =
        remoteGetProvider.getDebitAccount(iban)

    override fun primaryAccount(primaryAccountRequest: PrimaryAccountRequest): b_2 =
        remoteProvider.primaryAccount(primaryAccountRequest)

    override fun setAccountCurrencyPriorities(accountCurrencyPrioritiesRequest: AccountCurrencyPrioritiesRequest): b_2 =
        remoteProvider.setAccountCurrencyPriorities(accountCurrencyPrioritiesRequest)

    override fun unblockAccountCard(cardId: String, unblockCardRequestModel: UnblockCardRequestModel): w<CardModel> =
        remoteProvider.unblockAccountCard(cardId, unblockCardRequestModel)

    override fun saveAccountsCache(accounts: List<AccountModel>) {
        runtimeProvider.setCachedAccounts(accounts)
    }

    override fun getStoredAccounts(): List<AccountModel> =
        runtimeProvider.getAccountList()
}
