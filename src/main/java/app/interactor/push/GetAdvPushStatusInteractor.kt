/*
 * Fetches the AdvPush status flag from the repository as a Single, subscribing on the IO scheduler
 * and delivering the result on the Android main thread.
 */
package app.interactor.push

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAdvPushStatusInteractor(private val configurationRepository: CreditInfoService) {

    fun getAdvPushStatus(): Single<Boolean> {
        return configurationRepository.getAdvPushStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
