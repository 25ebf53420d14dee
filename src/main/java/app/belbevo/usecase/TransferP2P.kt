/*
 * Submits a P2P transfer request to P2PCardApi.transferP2P and emits its response as a Single.
 * Subscription runs on the io scheduler, and the result is observed on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferP2P(private val belbeVoRepository: P2PCardApi) {

    fun transferP2P(request: P2PTransferRequest): Single<P2PTransferResponse> =
        belbeVoRepository.transferP2P(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
