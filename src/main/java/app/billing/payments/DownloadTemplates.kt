/*
 * Fetches utility templates on the IO scheduler, caches them through the same repository and
 * delivers a Boolean on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DownloadTemplates(private val billingRepository: BillingApi) {

    fun downloadTemplates(): Single<Boolean> {
        // A failed download leaves the cache untouched, and the Single emits true rather than an
        // error.
        return billingRepository.downloadUtilityTemplates().subscribeOn(Schedulers.io())
            .flatMap {
                // Caching runs synchronously on the IO thread before true is emitted; an exception
                // thrown while caching is also turned into true by onErrorReturnItem.
                saveDownloadedTemplates(
                    this,
                    it
                )
            }.onErrorReturnItem(true).observeOn(AndroidSchedulers.mainThread())
    }

    private fun saveDownloadedTemplates(downloadTemplates: DownloadTemplates, templates: List<UtilityTemplateModel>): Single<Boolean> {
        downloadTemplates.billingRepository.cacheUtilityTemplates(templates)
        return Single.just(true)
    }


}
