/*
 * Creates a utility template from a ProviderBalanceRequest through the repository and emits the
 * resulting UtilityTemplateOperationModel; the request is subscribed on the io scheduler and the
 * result arrives on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest

class CreateUtilityTemplateUseCase(
    private val billingRepository: BillingApi
) {
    fun createUtilityTemplate(request: ProviderBalanceRequest): Single<UtilityTemplateOperationModel> {
        return billingRepository.createUtilityTemplate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
