/*
 * Renames a deposit through the deposit service's changeDepositAccount, using the deposit id and a
 * new name. The result is a Completable observed on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for renaming a deposit
 * @param depositRepository the repository
 */
class RenameDeposit(private val depositRepository: DepositService) {
    /**
     * The id here is a String, whereas GetDepositById takes a Long.
     */
    fun renameDeposit(depositId: String, newName: String): Completable =
        depositRepository.changeDepositAccount(depositId, newName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
