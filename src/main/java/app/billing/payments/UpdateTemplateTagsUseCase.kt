/*
 * Assigns a list of tag ids to one template through the repository's assignTemplateTags call; the
 * work runs on io and its outcome is observed on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateTemplateTagsUseCase(
    private val billingRepository: BillingApi
) {
    fun updateTemplateTags(templateId: Int, tagIds: List<Int>): Completable {
        return billingRepository.assignTemplateTags(templateId, tagIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
