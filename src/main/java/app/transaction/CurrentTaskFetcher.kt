/*
 * Fetches the details of one task by id from the transaction service as a single model. It
 * subscribes on the io scheduler and delivers the result or error on the main thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel

class CurrentTaskFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadCurrentTask(id: String): Single<CurrentTaskModel> {
        return transactionRepository.getCurrentTaskDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
