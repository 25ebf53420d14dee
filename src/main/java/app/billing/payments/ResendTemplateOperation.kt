/*
 * Asks the billing repository to resend the template operation with the given id and emits the
 * returned operation model on the main thread; subscription runs on the IO scheduler.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResendTemplateOperation(private val billingRepository: BillingApi) {

    fun resendTemplateOperation(operationId: String): Single<UtilityTemplateOperationModel> =
        billingRepository.resendTemplateOperation(operationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
