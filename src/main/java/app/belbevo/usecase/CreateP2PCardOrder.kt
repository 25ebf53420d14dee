/*
 * Requests a new P2P card order from P2PCardApi with no input and returns the order response as a
 * Single, subscribed on io and observed on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardCreateOrderResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateP2PCardOrder(private val belbeVoRepository: P2PCardApi) {

    fun createP2PCardOrder(): Single<P2PCardCreateOrderResponse> =
        belbeVoRepository.createP2PCardOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
