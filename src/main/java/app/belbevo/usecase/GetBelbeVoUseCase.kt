/*
 * Fetches the list of P2P card models from P2PCardApi, subscribing on the RxJava io scheduler and
 * delivering the result or error on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class GetBelbeVoUseCase(private val belbeVoRepository: P2PCardApi) {

    fun getBelbeVo(): Single<List<P2PCardModel>> {
        return belbeVoRepository.getBelbeVo()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
