/*
 * Fetches one P2P card by its Long id as a single model, subscribing on the io scheduler and
 * emitting the result on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class GetP2PCardUseCase(private val belbeVoRepository: P2PCardApi) {

    fun getP2PCard(cardId: Long): Single<P2PCardModel> {
        return belbeVoRepository.getP2PCard(cardId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
