/*
 * Fetches details for one transaction, identified by its id together with a date in milliseconds
 * that is passed to the service unchanged. The call runs on io and delivers on the Android main
 * thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel

class TransactionDetailsFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadTransactionDetails(transactionId: String, dateMillis: Long): Single<TransactionDetailsModel> {
        return transactionRepository.getTransactionsDetails(transactionId, dateMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
