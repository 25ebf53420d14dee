/*
 * Sends a push token to the repository and stores the same token locally only after that call
 * completes. An error skips the save, and the Completable subscribes on the IO scheduler.
 */
package app.interactor.push

import app.data.local.LocalDataProvider
import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class RegisterPushTokenInteractor(
    private val configurationRepository: CreditInfoService,
    private val localDataProvider: LocalDataProvider
) {

    fun registerPushToken(token: String): Completable {
        return configurationRepository.registerPushToken(token)
            .doOnComplete { saveLocalToken(token) }
            .subscribeOn(Schedulers.io())
    }

    private fun saveLocalToken(token: String) {
        localDataProvider.savePushToken(token)
    }

}
