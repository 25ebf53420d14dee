package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the deposits and stores them (an error counts as an empty list);
 * emits whether any deposits exist.
 * @param depositRepository the repository
 */
class GetRemindersAvailable(private val depositRepository: DepositService){
    /**
     * The onErrorReturn handler turns any load failure into an empty list, so the result is then
     * false and no error ever reaches the subscriber.
     */
    fun getRemindersAvailable(): Single<Boolean> = depositRepository.getDeposits()
        .subscribeOn(Schedulers.io())
        .onErrorReturn{ emptyList() }
        .flatMap { deposits ->
            val empty = deposits.isEmpty()
            // On an empty list a refresh is started in place of storing; the refresh runs inside
            // flatMap on whatever thread emitted.
            if (empty) depositRepository.refreshDeposits() else
                depositRepository.setDeposits(deposits)

            // Emits before any refresh result is known, so a refresh that finds deposits does not
            // change this value.
            Single.just(!empty)
        }
        .observeOn(AndroidSchedulers.mainThread())
}
