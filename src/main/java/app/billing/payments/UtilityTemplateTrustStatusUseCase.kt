/*
 * Sends a UtilityTemplateResendModel through the repository's utilityTemplateTrustStatusSend call
 * and emits the resulting UtilityTemplateOperationModel; the call is subscribed on io and its
 * result is observed on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateResendModel

class UtilityTemplateTrustStatusUseCase(
    private val billingRepository: BillingApi
) {
    fun sendUtilityTemplateTrustStatus(operationId: UtilityTemplateResendModel): Single<UtilityTemplateOperationModel> {
        return billingRepository.utilityTemplateTrustStatusSend(operationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
