/*
 * Submits a transfer by PAN through P2PCardApi.transferP2PByPan, using the same request and
 * response types as TransferP2P. The call runs on the io scheduler, and its result arrives on the
 * Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferP2PByPan(private val belbeVoRepository: P2PCardApi) {

    fun transferP2PByPan(request: P2PTransferRequest): Single<P2PTransferResponse> =
        belbeVoRepository.transferP2PByPan(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
