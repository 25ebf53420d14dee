/*
 * Runs the P2P card limit call as a Completable, so subscribers get only completion or an error,
 * delivered on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class GetP2PCardLimitUseCase(private val belbeVoRepository: P2PCardApi) {

    fun getP2PCardLimit(): Completable {
        return belbeVoRepository.getP2PCardLimit()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
