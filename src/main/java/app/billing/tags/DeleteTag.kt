/*
 * Deletes the tag with the given id within the given context key, subscribing on the IO scheduler
 * and reporting completion or error on the Android main thread.
 */
package app.billing.tags

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteTag(private val billingRepository: BillingApi) {

    fun deleteTag(id: Int, contextKey: String): Completable {
        return billingRepository.deleteTag(
            id,
            contextKey
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
