/*
 * Loads information for opening a deposit, identified by id, from the deposit service and delivers
 * it on the main thread after io-thread work.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel

class OpenDepositInfoUseCase(private val depositRepository: DepositService) {

    fun getOpenDepositInfo(id: Int): Single<OpenDepositInfoModel> {
        // The id is forwarded unchanged, and errors reach the subscriber's error callback on the
        // main thread.
        return depositRepository.getOpenDepositInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
