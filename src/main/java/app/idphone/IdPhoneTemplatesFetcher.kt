/*
 * Streams ID/phone templates from the template API as a Flowable, so every list it emits, not just
 * one, reaches subscribers on the main thread while upstream work uses io.
 */
package app.idphone

import app.repository.TreasuryTemplateApi
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

class IdPhoneTemplatesFetcher(private val templateRepository: TreasuryTemplateApi) {
    fun fetchTemplates(): Flowable<List<IDPhoneTransferTModel>> {
        return templateRepository.getIDPhoneTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
