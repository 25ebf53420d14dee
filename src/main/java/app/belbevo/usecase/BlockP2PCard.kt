/*
 * Blocks a P2P card by id through P2PCardApi, subscribing on the io scheduler and emitting
 * completion or error on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlockP2PCard(private val belbeVoRepository: P2PCardApi) {

    fun blockP2PCard(cardId: String): Completable =
        belbeVoRepository.blockP2PCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
