/*
 * Asks for a two-factor code for a payment id, subscribing on the IO scheduler and emitting the
 * send result on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse

class SendTwoFactorCodeUseCase(private val transferRepository: TransferApi) {
    /**
     * The payment id is passed unchanged.
     */
    fun sendTwoFactorCode(paymentsId: String): Single<SendCodeResponse> {
        return transferRepository.sendTwoFactorCode(paymentsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
