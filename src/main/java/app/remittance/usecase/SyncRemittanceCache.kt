package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel

class SyncRemittanceCache(private val repository: RemittanceApi) {

    // Emits true when the loaded list was not empty; a failed load emits false and stores nothing.
    fun syncCache(): Single<Boolean> =
        repository.loadRemittanceTemplates()
            .subscribeOn(Schedulers.io())
            .flatMap(::storeTemplates)
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Runs on an io thread, before the main-thread switch. The list is saved even when empty,
     * which replaces the stored templates with nothing.
     */
    private fun storeTemplates(it: List<RemittanceTemplateModel>): Single<Boolean> {
        val templateListIsEmpty = it.isEmpty()
        // The Boolean is computed from the list, not from whether this save succeeded.
        repository.saveRemittanceTemplates(it)
        return Single.just(!templateListIsEmpty)
    }
}
