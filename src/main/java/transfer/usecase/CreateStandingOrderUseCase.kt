/*
 * Sends a new standing order to the repository on the IO scheduler and reports the outcome on the
 * Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel

class CreateStandingOrderUseCase(private val transferRepository: TransferApi) {

    /**
     * A Completable carries no value, so subscribers learn only whether creation completed or
     * failed.
     */
    fun createStandingOrder(createStandingOrderReqModel: CreateStandingOrderReqModel): Completable {
        return transferRepository.createStandingOrder(createStandingOrderReqModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
