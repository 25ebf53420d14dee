/*
 * Fetches a temporary P2P card model by its Long id from P2PCardApi, subscribing on the io
 * scheduler and observing the result on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetTempP2PCard(private val belbeVoRepository: P2PCardApi) {

    fun getTempP2PCard(id: Long): Single<P2PCardModel> =
        belbeVoRepository.getTempP2PCard(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
