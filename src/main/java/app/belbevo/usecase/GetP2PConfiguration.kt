/*
 * Fetches the P2P configuration, typed as transaction limits, from P2PCardApi.p2pConfiguration,
 * subscribing on the io scheduler and emitting the response on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransactionLimitsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetP2PConfiguration(private val belbeVoRepository: P2PCardApi) {

    fun getP2PConfiguration(): Single<P2PTransactionLimitsResponse> =
        belbeVoRepository.p2pConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
