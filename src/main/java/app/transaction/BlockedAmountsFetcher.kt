/*
 * Loads blocked amounts from the transaction service for one account id, or with a null id when
 * the argument is omitted. The call runs on io and results arrive on the main thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel

class BlockedAmountsFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadBlockedAmounts(accountId: String? = null): Single<List<BlockedAmountModel>> {
        return transactionRepository.getBlockedAmounts(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
