/*
 * Fetches the interest percent for a tranche type id from the deposit service as a single Double.
 * It runs on the IO scheduler and emits on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for getting tranche percent
 * @param depositRepository the repository
 */

class GetDepositTranchePercent(private val depositRepository: DepositService) {
    /**
     * The id is passed through without range checks.
     */
    fun getDepositTranchePercent(
        trancheTypeId: Int
    ): Single<Double> =
        depositRepository.getDepositTranchePercent(trancheTypeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
