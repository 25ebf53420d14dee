/*
 * Stores a deposit list in the deposit service synchronously.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.DepositModel

/**
 * save deposits
 * @param depositRepository the repository
 */
class SaveDeposits(private val depositRepository: DepositService) {
    /**
     * Runs on the caller's thread because no scheduler is applied.
     */
    fun saveDeposits(deposits:List<DepositModel>) {
        depositRepository.setDeposits(deposits)
    }
}
