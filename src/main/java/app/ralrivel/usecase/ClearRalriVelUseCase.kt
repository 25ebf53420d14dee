/*
 * Clears the stored pass session by wrapping a synchronous service call in a Completable. The call
 * itself runs on the io scheduler.
 */
package app.ralrivel.usecase

import app.repository.RalriVelService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClearRalriVelUseCase(private val ralriVelRepository: RalriVelService) {
    fun clearRalriVel(): Completable {
        // fromCallable waits for a subscription before making the call. Any exception it throws
        // becomes onError instead of escaping.
        return Completable.fromCallable {
            ralriVelRepository.clearPassSession()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
