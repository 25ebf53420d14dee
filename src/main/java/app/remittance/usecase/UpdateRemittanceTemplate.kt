/*
 * Updates a remittance template through the repository and reports only completion or failure. The
 * subscription runs on the IO scheduler and the outcome is delivered on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel

class UpdateRemittanceTemplate(private val repository: RemittanceApi) {

    fun updateTemplate(template: RemittanceTemplateModel): Completable =
        repository.updateRemittanceTemplate(template)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
