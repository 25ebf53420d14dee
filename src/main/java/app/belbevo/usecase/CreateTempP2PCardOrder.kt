/*
 * Creates a temporary P2P card order through P2PCardApi, returning the same response type as
 * CreateP2PCardOrder. The call subscribes on io and delivers on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardCreateOrderResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateTempP2PCardOrder(private val belbeVoRepository: P2PCardApi) {

    fun createTempP2PCardOrder(): Single<P2PCardCreateOrderResponse> =
        belbeVoRepository.createTempP2PCardOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
