/*
 * Implements TransactionApi as a read-only pass-through to remoteDataProviderGet. The methods
 * cover blocked amounts, current tasks and transaction lists, details and PDFs. Every filter is
 * forwarded unchanged, including nulls, and each result is returned as the provider's Single or
 * Flowable with no caching, paging logic or error handling here.
 */
package app.data.repository

import app.repository.TransactionApi
import io.reactivex.Flowable
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel

import okhttp3.ResponseBody

/**
 * Depends only on the GET provider, so nothing in this class changes server data.
 */
class TransactionRepository(private val remoteDataProviderGet: RemoteDataProviderGet) : TransactionApi {
    /**
     * productId may be null and is forwarded as is, whereas getBlockedAmountsByCardId requires a
     * non-null card id.
     */
    override fun getBlockedAmounts(productId: String?): Single<List<BlockedAmountModel>> {
        return remoteDataProviderGet.getBlockedAmounts(productId)
    }

    override fun getBlockedAmountsByCardId(cardId: String): Single<List<BlockedAmountModel>> {
        return remoteDataProviderGet.getBlockedAmountsByCardId(cardId)
    }

    /**
     * Returns one CurrentTaskModel, the same type that getTasks returns as a list.
     */
    override fun getCurrentTaskDetails(id: String): Single<CurrentTaskModel> {
        return remoteDataProviderGet.getCurrentTaskDetails(id)
    }

    /**
     * status is a list, while the other filters are single optional values. Paging and
     * keyword stay null unless the caller sets them.
     */
    override fun getTasks(
        startDate: String?,
        endDate: String?,
        status: List<String>?,
        page: Int?,
        pageSize: Int?,
        keyword: String?
    ): Single<List<CurrentTaskModel>> {
        return remoteDataProviderGet.getCurrentTasks(startDate, endDate, status, page, pageSize, keyword)
    }

    override fun getOtherBlockedAmounts(accountId: String?): Single<List<OtherBlockedAmountModel>> {
        return remoteDataProviderGet.getOtherBlockedAmounts(accountId)
    }

    /**
     * Returns the raw OkHttp ResponseBody in a Flowable. The caller reads the bytes and must close
     * the body, and transactionDate is the same Long that getTransactionsDetails takes.
     */
    override fun getTransactionPdf(id: String, transactionDate: Long): Flowable<ResponseBody> {
        return remoteDataProviderGet.getTransactionPdf(id, transactionDate)
    }

    /**
     * amountFrom and amountTo are Doubles here; the date filters are Strings, as in getTasks.
     * type is an optional Int filter.
     */
    override fun getTransactions(
        startDate: String?,
        endDate: String?,
        iban: String?,
        page: Int?,
        pageSize: Int?,
        currency: String?,
        keyword: String?,
        amountFrom: Double?,
        amountTo: Double?,
        type: Int?
    ) : Single<List<TransactionModel>> {
        return remoteDataProviderGet.getTransactions(startDate, endDate, iban, page, pageSize, currency, keyword, amountFrom, amountTo, type)
    }

    /**
     * Needs both the id and the Long transactionDate, as getTransactionPdf does, to identify one
     * transaction.
     */
    override fun getTransactionsDetails(id: String, transactionDate: Long) : Single<TransactionDetailsModel> {
        return remoteDataProviderGet.getTransactionsDetails(id, transactionDate)
    }
}
