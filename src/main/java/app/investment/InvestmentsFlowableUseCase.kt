/*
 * Passes through the repository's investment-list Flowable, subscribed on the io scheduler, and
 * delivers every emitted list on the Android main thread; the getInvestments call itself runs on
 * the caller's thread.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvestmentsFlowableUseCase(
    private val investmentRepository: InvestmentService
) {
    operator fun invoke(): Flowable<List<InvestmentModel>> {
        return investmentRepository.getInvestments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
