/*
 * Exposes the deposit list from the deposit service's fetchDeposits as a Flowable rather than a
 * Single. Subscription runs on the IO scheduler, and results are observed on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for fetching all available deposits
 * @param depositsRepository the repository
 */
class GetDepositsStream(private val depositsRepository: DepositService) {
    /**
     * A Flowable may emit several lists over time, and each emission is delivered on the main
     * thread.
     */
    fun getDepositsStream(): Flowable<List<DepositModel>> =
        depositsRepository.fetchDeposits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
