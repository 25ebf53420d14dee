/*
 * Loads transactions matching optional filters and groups them into date sections for the feed.
 * Every filter defaults to null and is forwarded by position to getTransactions, so this argument
 * order must match the repository's parameter order. The list is mapped through
 * groupByTransactionDate before observeOn, then delivered on the main thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYear
import ge.lb.mobilebank.presentation.main.feed.TransactionItem
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel

class TransactionsFetcher(
        private val transactionRepository: TransactionApi
) {

    /**
     * Any mix of filters may be omitted; for example, passing only skip and limit pages through
     * results with all other filters sent as null.
     */
    fun loadTransactions(
            startDate : String? = null,
            endDate : String? = null,
            iban : String? = null,
            skip : Int? = null,
            limit : Int? = null,
            currency : String? = null,
            keyword : String? = null,
            fromAmount : Double? = null,
            toAmount : Double? = null,
            type : Int? = null
    ): Single<List<Pair<String, List<TransactionItem>>>> {

        return transactionRepository.getTransactions(
                startDate,
                endDate,
                iban,
                skip,
                limit,
                currency,
                keyword,
                fromAmount,
                toAmount,
                type
        )
                .map(::groupByTransactionDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Groups transactions by their formatted date, newest date first
    private fun groupByTransactionDate(list: List<TransactionModel>): List<Pair<String, List<TransactionItem>>> {

        // Keys are formatted date strings, so transactions whose dates format the same fall into
        // one section, and sorting parses each key back. Each section keeps the incoming order.
        // For example, two transactions on one day and one on the previous day give two pairs, the
        // later day first. An empty list gives an empty result.
        list
                .asSequence()
                .map(::TransactionItem)
                .groupBy { it.transaction.transactionDate.formatDayMonthYear() }
                .toList()
                .sortedByDescending { it.first.parseDayMonthYear() }
                .let { return it }
    }

}
