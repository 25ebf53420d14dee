package app.interactor.push

import app.data.local.LocalDataProvider
import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Tells the bank the push language (with the locally stored push token) and returns its
 * completion.
 */
class UnregisterPushTokenInteractor(
        private val configurationRepository: CreditInfoService,
        private val localDataProvider: LocalDataProvider
) {

    fun updatePushLanguage(): Completable {
        // The token is read when this method is called, not when the Completable is subscribed.
        return localDataProvider.getStoredPushToken().let { it ->
            configurationRepository.updatePushLanguage(it)
                .subscribeOn(Schedulers.io())
        }
    }

}
