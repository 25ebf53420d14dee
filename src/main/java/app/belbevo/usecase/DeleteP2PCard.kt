/*
 * Deletes a P2P card by forwarding a delete request to P2PCardApi. The returned Completable
 * subscribes on the io scheduler and signals completion or error on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardDeleteRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteP2PCard(private val belbeVoRepository: P2PCardApi) {

    fun deleteP2PCard(cardDeleteRequest: P2PCardDeleteRequest): Completable =
        belbeVoRepository.deleteP2PCard(cardDeleteRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
