/*
 * Sends a tag update model to the billing repository unchanged and reports completion on the
 * Android main thread; the repository call itself is subscribed on the IO scheduler.
 */
package app.billing.tags

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.TagUpdateModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateTag(private val billingRepository: BillingApi) {

    fun updateTag(tagUpdateModel: TagUpdateModel): Completable {
        return billingRepository.updateTag(
            tagUpdateModel
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
