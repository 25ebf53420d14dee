/*
 * Loads the accumulation services for one identifier from the deposit service, doing the request
 * on the io scheduler and delivering the list on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel

class AccumulationServiceUseCase(private val depositRepository: DepositService) {

    fun getAccumulationService(id: Int): Single<List<AccumulationServiceModel>> {
        // The id is passed through without checks, so an invalid id fails or returns empty only as
        // the repository decides.
        return depositRepository.getAccumulationService(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
