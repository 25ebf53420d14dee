/*
 * Requests utility balances through the repository, either for many templates at once or for a
 * single ProviderBalanceRequest.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplateViewModel

class UtilityBalanceUseCase(
    private val billingRepository: BillingApi
) {
    /**
     * Folds one request per template into a single Observable with mergeDelayError, each
     * subscribed on io, so balances arrive as each request finishes and any error is held until
     * all have ended. An empty list leaves the empty Observable, which just completes. For
     * templates A, B, C the result is merge(C, merge(B, merge(A, empty))).
     */
    fun getUtilityBalances(list: List<UtilityTemplateViewModel>): Observable<List<ProviderBalanceResponse>> {
        var aggregatedObservable = Observable.empty<List<ProviderBalanceResponse>>()
        for (template in list) {
            val templateObservable = billingRepository.getUtilityBalance(template.template.id)
                .subscribeOn(Schedulers.io())
            aggregatedObservable = Observable.mergeDelayError(templateObservable, aggregatedObservable)
        }
        return aggregatedObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun getUtilityBalance(request: ProviderBalanceRequest): Single<List<ProviderBalanceResponse>> {
        return billingRepository.getUtilityBalance(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
