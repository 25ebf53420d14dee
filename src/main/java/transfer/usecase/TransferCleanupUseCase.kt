/*
 * Synchronously clears the cached standing order with this id.
 */
package transfer.usecase

import app.repository.TransferApi

class TransferCleanupUseCase(private val transferRepository: TransferApi) {
    fun removeById(id: Int) {
        transferRepository.clearStandingOrderCache(id)
    }
}
