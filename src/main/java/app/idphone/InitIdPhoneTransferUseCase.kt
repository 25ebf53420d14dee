/*
 * Starts an ID/phone transfer from the given request body and returns the service's confirmation
 * response, with the call subscribed on io and its result observed on the main thread.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest

class InitIdPhoneTransferUseCase(
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun initTransfer(body: InitIDPhoneTransferRequest): Single<IDPhoneTransferConfirmationResponse> {
        return idPhoneTransferRepository.initIDPhoneTransfer(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
