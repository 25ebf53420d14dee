/*
 * Sends a standing order code request on the IO scheduler and emits the repository's reply on the
 * Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.automatic_payments.StandingOrderSendCodeReqModel

class SendStandingOrderCodeUseCase(private val transferRepository: TransferApi) {

    /**
     * The reply has the same model type as the request.
     */
    fun sendStandingOrderCode(request: StandingOrderSendCodeReqModel): Single<StandingOrderSendCodeReqModel> {
        return transferRepository.sendStandingOrderCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
