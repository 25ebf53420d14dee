/*
 * Lists the login devices and reads the current one, each keyed by the caller's device id, and
 * turns trust on or off for a device. Both trust calls share one request type and return an
 * ApprovableResponse.
 */
package app.repository

import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevicesResponse
import io.reactivex.Single

interface LoginDeviceApi {
    fun getLoginDevices(currentDeviceId: String): Single<LoginDevicesResponse>
    fun getCurrentLoginDevice(currentDeviceId: String): Single<LoginDevice>
    fun loginDeviceTrustEnable(request: LoginDeviceTrustChangeRequest): Single<ApprovableResponse>
    fun loginDeviceTrustDisable(request: LoginDeviceTrustChangeRequest): Single<ApprovableResponse>
}
