/*
 * Fetches the LoginDevicesResponse for the given currentDeviceId from the LoginDeviceApi. It
 * subscribes on the IO scheduler and delivers the response or the error on the Android main
 * thread.
 */
package app.trusteddevices.api

import app.repository.LoginDeviceApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevicesResponse

class LoginDevices(private val repository: LoginDeviceApi) {

    fun getLoginDevices(currentDeviceId: String): Single<LoginDevicesResponse> =
        repository.getLoginDevices(currentDeviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
