/*
 * Submits a card bank update request to P2PCardApi, returning a Completable that is subscribed on
 * the io scheduler and signals completion or error on the main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdateCardBankRequest

class P2PUpdateCardBankUseCase(private val belbeVoRepository: P2PCardApi) {

    fun updateCardBank(updateCardBank: P2PUpdateCardBankRequest): Completable {
        return belbeVoRepository.updateP2PCardBank(updateCardBank)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
