/*
 * Streams the standing order lists from the repository, subscribing on the IO scheduler and
 * delivering every emitted list on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

class StandingOrdersUseCase(private val transferRepository: TransferApi) {

    fun loadStandingOrders(): Flowable<List<StandingOrderModel>> {
        // A Flowable can emit more than once, so subscribers must handle each new list.
        return transferRepository.getStandingOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
