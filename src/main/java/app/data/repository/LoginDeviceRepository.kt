/*
 * Reads and changes the trust state of the devices a user has logged in from, handing each call to
 * a remote provider with no caching or mapping. Queries pass the current device id through
 * remoteDataProviderGet. The trust enable and disable requests go through remoteDataProvider and
 * return an ApprovableResponse instead of completing outright.
 */
package app.data.repository

import app.repository.LoginDeviceApi
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevicesResponse
import io.reactivex.Single

internal class LoginDeviceRepository(
    private val remoteDataProvider: RemoteDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
) : LoginDeviceApi {
    override fun getCurrentLoginDevice(currentDeviceId: String): Single<LoginDevice> {
        return remoteDataProviderGet.getCurrentLoginDevice(currentDeviceId)
    }

    override fun getLoginDevices(currentDeviceId: String): Single<LoginDevicesResponse> {
        return remoteDataProviderGet.getLoginDevices(currentDeviceId)
    }

    /**
     * Enable and disable take the same request type, so the direction is chosen by which method is
     * called, not by the request's contents.
     */
    override fun loginDeviceTrustDisable(loginDeviceTrustChangeRequest: LoginDeviceTrustChangeRequest): Single<ApprovableResponse> {
        return remoteDataProvider.loginDeviceTrustDisable(loginDeviceTrustChangeRequest)
    }

    override fun loginDeviceTrustEnable(loginDeviceTrustChangeRequest: LoginDeviceTrustChangeRequest): Single<ApprovableResponse> {
        return remoteDataProvider.loginDeviceTrustEnable(loginDeviceTrustChangeRequest)
    }
}
