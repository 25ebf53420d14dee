/*
 * Removes a tag by its id through the repository; only the tag id is sent, and the Completable
 * runs on io and signals the result on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoveTagFromTemplateUseCase(
    private val billingRepository: BillingApi
) {
    fun removeTagFromTemplate(tagId: Int): Completable {
        return billingRepository.removeTagFromTemplate(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
