/*
 * Returns the deposit list from the deposit service, with the request on the io scheduler and the
 * result on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.DepositModel

class RemainingDepositsUseCase(private val depositRepository: DepositService) {

    fun getRemainingDeposits(): Single<List<DepositModel>> {
        // This calls getDeposits as is. No filtering of any kind happens in this class.
        return depositRepository.getDeposits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
