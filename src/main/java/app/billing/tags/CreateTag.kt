/*
 * Creates a tag with the given name under the given key through the billing repository, reporting
 * completion or error on the Android main thread.
 */
package app.billing.tags

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateTag(private val billingRepository: BillingApi) {
    fun createTag(tagName: String, key: String): Completable =
        billingRepository.createTag(
            tagName,
            key
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

}
