/*
 * Creates a remittance template through the repository and yields the create response. The call is
 * subscribed on the IO scheduler and its result is observed on the main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.network.remittance.CreateRemittanceTemplateResponse

class CreateRemittanceTemplate(private val repository: RemittanceApi) {

    /**
     * Repository errors are not caught here and reach the subscriber unchanged.
     */
    fun createTemplate(template: RemittanceTemplateModel): Single<CreateRemittanceTemplateResponse> =
        repository.createRemittanceTemplate(template)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
