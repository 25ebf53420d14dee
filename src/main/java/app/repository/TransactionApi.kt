package app.repository

import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Transaction queries; every nullable parameter may be left as null to leave it unset.
 */
interface TransactionApi {
    /**
     * pageIndex and resultOffset are nullable, so paging may be skipped; the amount bounds and
     * reference are optional filters.
     */
    fun getTransactions(
        fromDate: String?, toDate: String?, accountId: String?, pageIndex: Int?,
        resultOffset: Int?, resultIncrement: String?, direction: String?, fromAmount: Double?,
        toAmount: Double?, reference: Int?
    ): Single<List<TransactionModel>>

    /**
     * amount is part of the lookup key along with transactionId.
     */
    fun getTransactionsDetails(transactionId: String, amount: Long): Single<TransactionDetailsModel>

    /**
     * Every filter defaults to null, so a call with no arguments asks for tasks with no filters
     * applied.
     */
    fun getTasks(
        keyword: String? = null, transactionType: String? = null, status: List<String>? = null,
        pageIndex: Int? = null, pageSize: Int? = null, reference: String? = null
    ): Single<List<CurrentTaskModel>>

    fun getCurrentTaskDetails(id: String): Single<CurrentTaskModel>
    fun getBlockedAmounts(accountId: String?): Single<List<BlockedAmountModel>>
    fun getOtherBlockedAmounts(accountId: String?): Single<List<OtherBlockedAmountModel>>
    fun getBlockedAmountsByCardId(cardNumberRef: String): Single<List<BlockedAmountModel>>
    /**
     * The receipt is a raw body the caller must read fully and close.
     */
    fun getTransactionPdf(transactionUid: String, amount: Long): Flowable<ResponseBody>
}
