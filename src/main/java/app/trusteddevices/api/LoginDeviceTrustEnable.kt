/*
 * Sends a LoginDeviceTrustChangeRequest to the LoginDeviceApi's enable call and returns an
 * ApprovableResponse. It mirrors LoginDeviceTrustDisable except for the endpoint, subscribing on
 * IO and emitting on the main thread.
 */
package app.trusteddevices.api

import app.repository.LoginDeviceApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest

class LoginDeviceTrustEnable(private val repository: LoginDeviceApi) {

    fun enableLoginDeviceTrust(loginDeviceTrustChangeRequest: LoginDeviceTrustChangeRequest): Single<ApprovableResponse> =
        repository.loginDeviceTrustEnable(loginDeviceTrustChangeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
