/*
 * Requests two-factor data for a risk category change by passing the request object straight to
 * the service. The parameter named sessionId is that whole request, not a bare id. The call runs
 * on io and emits on the main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit.RiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskyCategoryTwoFactorModel

class RiskCategoryTwoFactorFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadRiskCategoryTwoFactor(sessionId: RiskCategoryRequest): Single<RiskyCategoryTwoFactorModel>{
        return creditRepository.getChangeRiskCategoryTwoFactor(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
