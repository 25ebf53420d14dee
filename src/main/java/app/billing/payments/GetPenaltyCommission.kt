/*
 * Gets the commission for a penalty payment request by calling the repository's
 * getPenaltyOrderCommission, subscribing on the IO scheduler and delivering the commission
 * response or error on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.PenaltyPaymentCommissionRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPenaltyCommission(private val billingRepository: BillingApi) {

    fun getPenaltyCommission(request: PenaltyPaymentCommissionRequest): Single<BillingCommissionResponse> =
        billingRepository.getPenaltyOrderCommission(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
