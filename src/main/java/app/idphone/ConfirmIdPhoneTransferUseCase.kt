/*
 * Sends an ID/phone transfer confirmation request to the transfer service and returns its approval
 * result, with the call subscribed on the io scheduler and the outcome delivered on the main
 * thread.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest

class ConfirmIdPhoneTransferUseCase(
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun confirmTransfer(request: ConfirmIDPhoneTransferRequest): Single<ApproveResultModel> {
        return idPhoneTransferRepository.confirmIDPhoneTransfer(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
