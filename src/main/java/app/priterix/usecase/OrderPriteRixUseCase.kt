/*
 * Sends a prepared order request through the service as a Completable. It works on the io
 * scheduler and signals completion or error on the Android main thread.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderPriteRixUseCase(
        private val priteRixRepository: PriteRixService
) {

    /**
     * The service method runs right away when orderCard is called. Only the subscription to the
     * Completable it returns moves to the io scheduler.
     */
    fun orderCard(priteRixRequest: OrderPriteRixRequest) : Completable{
        return priteRixRepository
                .orderPriteRix(priteRixRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
