/*
 * Loads blocked amounts tied to one card id from the transaction service, using the same model as
 * the account-based lookup. The call runs on io and results are delivered on the Android main
 * thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel

class CardBlockedAmountsFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadBlockedAmountsByCard(cardId: String): Single<List<BlockedAmountModel>> {
        return transactionRepository.getBlockedAmountsByCardId(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
