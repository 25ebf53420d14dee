/*
 * Fetches the list of accumulation service configurations from the deposit service and hands it to
 * callers as a Single that runs on the RxJava io scheduler and emits on the Android main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceConfigurationResponse

class AccumulationServiceConfigurationUseCase(private val depositRepository: DepositService) {

    fun getAccumulationServiceConfiguration(): Single<List<AccumulationServiceConfigurationResponse>> {
        return depositRepository.getAccumulationServiceConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
