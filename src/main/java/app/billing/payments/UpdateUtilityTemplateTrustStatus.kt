/*
 * Sends an update-utility-template request to the billing repository's trust status call; it
 * yields only completion or an error, with no operation model, subscribed on the IO scheduler and
 * observed on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.UpdateUtilityTemplateRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateUtilityTemplateTrustStatus(private val billingRepository: BillingApi) {

    fun updateUtilityTemplateTrustStatus(updateUtilityTemplateRequest: UpdateUtilityTemplateRequest): Completable {
        return billingRepository.updateUtilityTemplateTrustStatus(updateUtilityTemplateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
