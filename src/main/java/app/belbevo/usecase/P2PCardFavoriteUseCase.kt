/*
 * Sends a favorite request for a P2P card and exposes only completion or failure; the work is
 * subscribed on the io scheduler and observed on the main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardFavoriteRequest

class P2PCardFavoriteUseCase(private val belbeVoRepository: P2PCardApi) {

    fun setFavorite(cardFavoriteRequest: P2PCardFavoriteRequest): Completable {
        return belbeVoRepository.favoriteP2PCard(cardFavoriteRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
