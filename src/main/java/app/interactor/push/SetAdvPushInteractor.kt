/*
 * Turns AdvPush on or off by picking the repository's enable or disable call from the flag, with
 * the chosen Completable subscribed on the IO scheduler.
 */
package app.interactor.push

import app.repository.CreditInfoService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetAdvPushInteractor(private val configurationRepository: CreditInfoService) {

    fun setAdvPush(enable: Boolean): Completable {
        return (
            if (enable) configurationRepository.enableAdvPush()
            else configurationRepository.disableAdvPush()
        ).subscribeOn(Schedulers.io())
    }

}
