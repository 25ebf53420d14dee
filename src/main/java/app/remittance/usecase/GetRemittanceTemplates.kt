/*
 * Streams lists of remittance templates from the repository as a Flowable, so more than one list
 * may arrive. The upstream runs on the IO scheduler and each list is observed on the Android main
 * thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel

class GetRemittanceTemplates(private val repository: RemittanceApi) {

    fun templates(): Flowable<List<RemittanceTemplateModel>> =
        repository.getRemittanceTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
