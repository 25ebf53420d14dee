/*
 * Saves the P2P card with the given Long id through P2PCardApi and emits the resulting card model,
 * doing the work on io and delivering on the main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveP2PCard(private val belbeVoRepository: P2PCardApi) {

    fun saveP2PCard(id: Long): Single<P2PCardModel> =
        belbeVoRepository.saveP2PCard(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
