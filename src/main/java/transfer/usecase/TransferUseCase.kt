/*
 * Starts a transfer between two accounts on the IO scheduler and emits the repository's response
 * on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel

class TransferUseCase(private val transferRepository: TransferApi) {

    fun transfer(
            sender: TransferAccountModel,
            receiver: TransferAccountModel,
            documentAmount: Double,
            documentBalance: Double,
            operationId: String?,
            description: String?
    ): Single<TransferResponseModel> {
        // All six arguments are passed through unchanged and in the same order. A null operationId
        // or description stays null, and the amount and balance are not checked here.
        return transferRepository.transferBetweenAccounts(sender, receiver, documentAmount,documentBalance, operationId,description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
