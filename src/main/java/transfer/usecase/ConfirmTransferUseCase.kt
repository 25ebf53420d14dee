/*
 * Approves a transfer that has already been created, subscribing on the IO scheduler and emitting
 * the approval result on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel

class ConfirmTransferUseCase(private val transferRepository: TransferApi) {

    /**
     * Takes the same TransferResponseModel type that TransferUseCase.transfer emits, so approval
     * follows a successful transfer call.
     */
    fun confirmTransfer(transferResponseModel : TransferResponseModel): Single<ApproveResultModel> {
        return transferRepository.approveTransfer(transferResponseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
