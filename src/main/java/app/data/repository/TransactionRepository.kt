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
 * Read-only access to transaction data through the GET provider. Every nullable filter is
 * forwarded as given, with no defaults filled in here.
 */
class TransactionRepository(private val remoteDataProviderGet: RemoteDataProviderGet) : TransactionApi {
    override fun getBlockedAmounts(productId: String?): Single<List<BlockedAmountModel>> {
        return remoteDataProviderGet.getBlockedAmounts(productId)
    }

    override fun getBlockedAmountsByCardId(cardId: String): Single<List<BlockedAmountModel>> {
        return remoteDataProviderGet.getBlockedAmountsByCardId(cardId)
    }

    override fun getCurrentTaskDetails(id: String): Single<CurrentTaskModel> {
        return remoteDataProviderGet.getCurrentTaskDetails(id)
    }

    /**
     * customerNumber is a list, while the other filters are single optional values. Paging and
     * sort stay null unless the caller sets them.
     */
    override fun getTasks(
        amountTo: String?,
        operationCodes: String?,
        customerNumber: List<String>?,
        page: Int?,
        pageSize: Int?,
        sort: String?
    ): Single<List<CurrentTaskModel>> {
        return remoteDataProviderGet.getCurrentTasks(amountTo, operationCodes, customerNumber, page, pageSize, sort)
    }

    override fun getOtherBlockedAmounts(productId: String?): Single<List<OtherBlockedAmountModel>> {
        return remoteDataProviderGet.getOtherBlockedAmounts(productId)
    }

    /**
     * Returns the raw OkHttp ResponseBody as a Flowable. The subscriber reads the PDF bytes and
     * must close the body once it has consumed it.
     */
    override fun getTransactionPdf(id: String, transactionId: Long): Flowable<ResponseBody> {
        return remoteDataProviderGet.getTransactionPdf(id, transactionId)
    }

    /**
     * amountFrom and amountTo are Doubles here but String in getCurrentTasks. docNumber is an Int
     * here, while getTransactionsDetails takes a Long, so a caller passing one to the other must
     * convert.
     */
    override fun getTransactions(
        transactionId: String?,
        productId: String?,
        currency: String?,
        page: Int?,
        pageSize: Int?,
        sort: String?,
        beforeDate: String?,
        amountFrom: Double?,
        amountTo: Double?,
        docNumber: Int?
    ) : Single<List<TransactionModel>> {
        return remoteDataProviderGet.getTransactions(transactionId, productId, currency, page, pageSize, sort, beforeDate, amountFrom, amountTo, docNumber)
    }

    override fun getTransactionsDetails(id: String, docNumber: Long) : Single<TransactionDetailsModel> {
        return remoteDataProviderGet.getTransactionsDetails(id, docNumber)
    }
}
