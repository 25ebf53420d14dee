/*
 * Looks up one LoginDevice by passing currentDeviceId straight to the LoginDeviceApi. The Single
 * subscribes on the IO scheduler and delivers the device or the error on the Android main thread.
 */
package app.trusteddevices.api

import app.repository.LoginDeviceApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice

class CurrentLoginDevice(private val repository: LoginDeviceApi) {

    fun getCurrentLoginDevice(currentDeviceId: String): Single<LoginDevice> =
        repository.getCurrentLoginDevice(currentDeviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
