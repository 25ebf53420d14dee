/*
 * Updates the trust status of the template with the given id, passing the id and status model to
 * the billing repository unchanged; the resulting operation model is delivered on the Android main
 * thread after IO-scheduler subscription.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.TemplateTrustStatusModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateTemplateTrustStatus(private val billingRepository: BillingApi) {

    fun updateTemplateTrustStatus(id: Int, trustStatusModel: TemplateTrustStatusModel) : Single<UtilityTemplateOperationModel> {
        return billingRepository.updateTemplateTrustStatus(id, trustStatusModel).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
