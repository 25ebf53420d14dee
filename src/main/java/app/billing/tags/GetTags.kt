/*
 * Loads the tags for a context key through the repository's getTagsByContext call, with
 * subscription on the IO scheduler and the list delivered on the main thread.
 */
package app.billing.tags

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.TagModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetTags(private val billingRepository: BillingApi) {

    fun getTags(key: String): Single<List<TagModel>> =
        billingRepository.getTagsByContext(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
