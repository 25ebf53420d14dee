package app.interactor.push

import app.data.local.LocalDataProvider
import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Sends the locally stored push token to the repository and returns its completion.
 */
class UnregisterPushTokenInteractor(
        private val configurationRepository: CreditInfoService,
        private val localDataProvider: LocalDataProvider
) {

    fun unregisterPushToken(): Completable {
        // The token is read when this method is called, not when the Completable is subscribed.
        return localDataProvider.getStoredPushToken().let { it ->
            configurationRepository.confirmCreditInfoTwoFactor(it)
                .subscribeOn(Schedulers.io())
        }
    }

}
