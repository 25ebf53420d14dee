/*
 * Pulls ID/phone transfers from the transfer service, caches them through the template API and
 * emits whether the fetched list was non-empty. Any error thrown while fetching or caching becomes
 * false rather than reaching the subscriber.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

class SyncIdPhoneTemplatesUseCase(
    private val templateRepository: TreasuryTemplateApi,
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun syncTemplates(): Single<Boolean> {
        return idPhoneTransferRepository.getIdPhoneTransfers()
            .subscribeOn(Schedulers.io())
            .flatMap(::saveAndReportChange)
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Caches the templates and emits whether any were received
    private fun saveAndReportChange(templates: List<IDPhoneTransferTModel>): Single<Boolean> {
        val isEmpty = templates.isEmpty()
        // This also runs for empty lists, so an empty list is still handed to the cache and the
        // method emits false.
        templateRepository.cacheIdPhoneTemplates(templates)
        return Single.just(!isEmpty)
    }
}
