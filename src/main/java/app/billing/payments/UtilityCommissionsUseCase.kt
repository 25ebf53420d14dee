/*
 * Gets commissions for utility payment orders: the UtilityPaymenCommissionRequest goes to
 * getUtilityOrdersCommissions, is subscribed on the io scheduler, and the
 * UtilityCommissionsResponse or error is delivered on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymenCommissionRequest

class UtilityCommissionsUseCase(
    private val billingRepository: BillingApi
) {
    fun getUtilityCommissions(utilityPaymenCommissionRequest: UtilityPaymenCommissionRequest): Single<UtilityCommissionsResponse> {
        return billingRepository.getUtilityOrdersCommissions(utilityPaymenCommissionRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
