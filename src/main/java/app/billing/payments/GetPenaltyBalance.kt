/*
 * Asks the billing repository for a provider balance using the given request, via its penalty
 * balance call; subscription happens on the IO scheduler and the response or error arrives on the
 * main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPenaltyBalance(private val billingRepository: BillingApi) {

    fun getPenaltyBalance(request: ProviderBalanceRequest): Single<ProviderBalanceResponse> =
        billingRepository.getPenaltyBalance(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
