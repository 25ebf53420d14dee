/*
 * Fetches one slice of penalty models by offset and limit; neither value is checked here, so any
 * range rule is left to the repository, and results arrive on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPenalties(private val billingRepository: BillingApi) {

    fun getPenalties(offset: Int, limit: Int): Single<List<PenaltyModel>> =
        billingRepository.getPenalties(offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
