/*
 * Sends a LoginDeviceTrustChangeRequest to the LoginDeviceApi's disable call and returns an
 * ApprovableResponse. LoginDeviceTrustEnable takes the same request type and calls a different
 * endpoint. Results arrive on the main thread.
 */
package app.trusteddevices.api

import app.repository.LoginDeviceApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest

class LoginDeviceTrustDisable(private val repository: LoginDeviceApi) {

    fun disableLoginDeviceTrust(loginDeviceTrustChangeRequest: LoginDeviceTrustChangeRequest): Single<ApprovableResponse> =
        repository.loginDeviceTrustDisable(loginDeviceTrustChangeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
