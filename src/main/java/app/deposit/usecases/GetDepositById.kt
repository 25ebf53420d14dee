package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.DepositModel

/**
 * Use case for fetching a deposit by id
 * @param depositRepository the repository
 */
class GetDepositById(private val depositRepository: DepositService) {
    /**
     * Synchronous, with no scheduler applied, so the caller picks the thread for this lookup.
     */
    fun getDepositById(depositId: Long): DepositModel = depositRepository.getDepositById(depositId)
}
