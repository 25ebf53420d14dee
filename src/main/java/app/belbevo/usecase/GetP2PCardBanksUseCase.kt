/*
 * Loads the P2P card bank list from P2PCardApi, subscribing on the io scheduler and delivering the
 * list or error on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardBankModel

class GetP2PCardBanksUseCase(private val belbeVoRepository: P2PCardApi) {

    fun getP2PCardBanks(): Single<List<P2PCardBankModel>> {
        return belbeVoRepository.getP2PCardBanks()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
