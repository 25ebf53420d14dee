/*
 * Confirms a P2P transfer by passing the confirm request to P2PCardApi.transferP2PConfirm. The
 * work subscribes on the io scheduler, and the Completable signals on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferConfirmRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmP2PTransfer(private val belbeVoRepository: P2PCardApi) {

    fun confirmP2PTransfer(request: P2PTransferConfirmRequest): Completable =
        belbeVoRepository.transferP2PConfirm(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
