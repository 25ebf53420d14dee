/*
 * Asks the repository for the commission on a mobile top-up described by a
 * MobilePaymentCommissionRequest and returns a TopUpsCommissionResponse. The request is subscribed
 * on the io scheduler, and the response or error is observed on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.billing.MobilePaymentCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse

class MobilePaymentCommissionUseCase(
    private val billingRepository: BillingApi
) {
    fun getMobilePaymentCommission(mobilePaymentCommissionRequest: MobilePaymentCommissionRequest): Single<TopUpsCommissionResponse> {
        return billingRepository.getMobilePaymentCommission(mobilePaymentCommissionRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
