/*
 * Confirms a P2P transfer made by PAN through P2PCardApi.transferP2PByPanConfirm, using the same
 * confirm request type as the card transfer. Work runs on io, and results arrive on the main
 * thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferConfirmRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmP2PTransferByPan(private val belbeVoRepository: P2PCardApi) {

    fun confirmP2PTransferByPan(request: P2PTransferConfirmRequest): Completable =
        belbeVoRepository.transferP2PByPanConfirm(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
