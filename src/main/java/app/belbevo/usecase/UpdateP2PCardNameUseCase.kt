/*
 * Sends a new card name request through P2PCardApi; the returned Completable subscribes on the io
 * scheduler and reports completion or error on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardUpdateNameRequest

class UpdateP2PCardNameUseCase(private val belbeVoRepository: P2PCardApi) {

    fun updateCardName(cardUpdateNameRequest: P2PCardUpdateNameRequest): Completable {
        return belbeVoRepository.updateP2PCardName(cardUpdateNameRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
