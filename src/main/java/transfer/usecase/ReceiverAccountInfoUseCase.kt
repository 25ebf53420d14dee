/*
 * Looks up receiver account details for an IBAN and currency on the IO scheduler and emits them on
 * the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel

class ReceiverAccountInfoUseCase(private val transferRepository: TransferApi) {

    /**
     * Both arguments go to the repository unchanged and in this order.
     */
    fun loadReceiverInfo(iban: String, currency: String): Single<ReceiverAccountInfoModel> {
        return transferRepository.getReceiverAccountInfo(iban, currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
