/*
 * Deletes a piggy bank deposit described by a DeletePiggyBankDepositModel through the deposit
 * service. It returns a Completable, with subscription on IO and the completion or error signal
 * delivered on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.DeletePiggyBankDepositModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for deletePiggyBankDeposit
 * @param depositsRepository the repository
 */

class DeletePiggyBankDeposit(private val depositsRepository: DepositService) {
    /**
     * A Completable carries no value, so success is known only through onComplete.
     */
    fun deletePiggyBank(
        deletePiggyBankDepositModel: DeletePiggyBankDepositModel
    ): Completable =
        depositsRepository.deletePiggyBank(deletePiggyBankDepositModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
