package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SyncTemplates(private val billingRepository: BillingApi) {

    fun syncTemplates(): Single<Boolean> {
        // Errors give false instead of a failure and leave the cached templates untouched.
        return billingRepository.getMobileTemplates().subscribeOn(Schedulers.io())
            .flatMap {
                sortAndSaveTemplates(
                    this,
                    it
                )
            }.onErrorReturnItem(false).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * An empty list still replaces the cache and makes the result false.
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
