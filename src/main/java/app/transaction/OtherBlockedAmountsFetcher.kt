/*
 * Loads the other blocked amounts for an account id. The id may be null, but unlike the
 * account-based blocked amounts lookup it has no default, so callers pass it explicitly. The call
 * runs on io and delivers on the main thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel

class OtherBlockedAmountsFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadOtherBlockedAmounts(accountId: String?): Single<List<OtherBlockedAmountModel>> {
        return transactionRepository.getOtherBlockedAmounts(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
