package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SyncTemplates(private val billingRepository: BillingApi) {

    fun syncTemplates(): Single<Boolean> {
        // Errors are mapped to an empty list, so callers see false instead of a failure.
        return billingRepository.getMobileTemplates().subscribeOn(Schedulers.io()).onErrorReturn(::emptyOnError)
            .flatMap {
                sortAndSaveTemplates(
                    this,
                    it
                )
            }.observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> emptyOnError(it: Throwable): List<T> {
        return emptyList()
    }

    /**
     * An empty list, including one produced by a failed fetch, still replaces the cache and makes
     * the result false.
     */
    private fun sortAndSaveTemplates(syncTemplates: SyncTemplates, templates: List<MobileTemplateModel>): Single<Boolean> {
        val syncNeeded = templates.isEmpty()
        // Sorts by lower-cased name with Locale.ROOT so ordering does not depend on device locale,
        // then by phone number for equal names.
        syncTemplates.billingRepository.cacheMobileTemplates(templates.sortedWith(compareBy({ it.name?.toLowerCase(Locale.ROOT) },
            { it.phoneNumber })))
        return Single.just(!syncNeeded)
    }
}
