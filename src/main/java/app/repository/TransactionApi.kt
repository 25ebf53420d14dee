/*
 * Fetches transaction lists, single transaction details and PDFs, tasks, and blocked amounts for
 * an account or a card. The list calls take many nullable filters. getTasks gives each of its
 * parameters a null default, so callers can pass only the ones they need.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

interface TransactionApi {
    /**
     * pageIndex and pageSize are nullable, so paging may be skipped; the amount bounds and
     * type are optional filters.
     */
    fun getTransactions(
        startDate: String?, endDate: String?, iban: String?, pageIndex: Int?,
        pageSize: Int?, currency: String?, keyword: String?, fromAmount: Double?,
        toAmount: Double?, type: Int?
    ): Single<List<TransactionModel>>

    /**
     * transactionDate is part of the lookup key along with transactionId.
     */
    fun getTransactionsDetails(transactionId: String, transactionDate: Long): Single<TransactionDetailsModel>

    /**
     * Use named arguments here, since all six parameters default to null. startDate and endDate
     * are Strings, while getTransactionsDetails and getTransactionPdf take the date as a Long.
     */
    fun getTasks(
        startDate: String? = null, endDate: String? = null, status: List<String>? = null,
        pageIndex: Int? = null, pageSize: Int? = null, keyword: String? = null
    ): Single<List<CurrentTaskModel>>

    fun getCurrentTaskDetails(id: String): Single<CurrentTaskModel>
    /**
     * accountId is nullable for both blocked-amount calls, while getBlockedAmountsByCardId
     * requires a non-null cardId.
     */
    fun getBlockedAmounts(accountId: String?): Single<List<BlockedAmountModel>>
    fun getOtherBlockedAmounts(accountId: String?): Single<List<OtherBlockedAmountModel>>
    fun getBlockedAmountsByCardId(cardId: String): Single<List<BlockedAmountModel>>
    fun getTransactionPdf(transactionUid: String, transactionDate: Long): Flowable<ResponseBody>
}
