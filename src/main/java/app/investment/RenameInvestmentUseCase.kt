/*
 * Builds a RenameInvestmentModel from the id and new name and returns the repository's
 * Completable, subscribed on the io scheduler, with completion or error observed on the Android
 * main thread.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.RenameInvestmentModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RenameInvestmentUseCase(
    private val investmentRepository: InvestmentService
) {
    operator fun invoke(id: Long, name: String): Completable {
        return investmentRepository.renameInvestment(RenameInvestmentModel(id, name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
