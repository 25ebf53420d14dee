/*
 * Wraps the repository's fetchInvestments Single, subscribed on io, and delivers its one list or
 * error on the Android main thread; the result is returned to the caller, not stored.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvestmentsSingleUseCase(
    private val investmentRepository: InvestmentService
) {
    operator fun invoke(): Single<List<InvestmentModel>> {
        return investmentRepository.fetchInvestments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
