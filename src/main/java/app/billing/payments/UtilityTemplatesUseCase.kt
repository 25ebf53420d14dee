/*
 * Streams utility templates from the repository as a Flowable; subscription happens on the io
 * scheduler and each emitted list reaches the caller on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel

class UtilityTemplatesUseCase(
    private val billingRepository: BillingApi
) {
    fun getUtilityTemplates(): Flowable<List<UtilityTemplateModel>> {
        return billingRepository.getUtilityTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
