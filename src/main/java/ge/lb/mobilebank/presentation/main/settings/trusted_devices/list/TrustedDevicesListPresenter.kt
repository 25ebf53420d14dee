/*
 * Loads the login devices for this device's id and splits them into a trusted list, with the
 * current device first, and a history list, pushing both to the view. Enable, disable and load
 * requests are interactor streams kept with addDisposable. onFirstAttach must run before any of
 * them, because it sets currentDeviceId. After disabling another device the lists are reloaded.
 * After disabling the current device the session is cleared and the user leaves. After enabling,
 * the approvable response is passed to the view.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.list

import app.data.local.LocalDataProvider
import app.trusteddevices.api.LoginDeviceTrustDisable
import app.trusteddevices.api.LoginDeviceTrustEnable
import app.trusteddevices.api.LoginDevices
import app.user.interactor.ClearUserSessionInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevicesResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TrustedDevicesListPresenter(
    private val localDataProvider: LocalDataProvider,
    private val getLoginDevicesInteractor: LoginDevices,
    private val loginDeviceTrustEnableInteractor: LoginDeviceTrustEnable,
    private val loginDeviceTrustDisableInteractor: LoginDeviceTrustDisable,
    private val clearUserDataInteractor: ClearUserSessionInteractor
) : BasePresenter<TrustedDevicesListView>() {

    /**
     * Set in onFirstAttach. loadLoginDevices and enableDeviceTrust throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var currentDeviceId: String
    /**
     * Cleared and refilled on each load, and the view receives these same list instances every
     * time.
     */
    private val trustedDevices = mutableListOf<LoginDevice>()
    private val trustedDevicesHistory = mutableListOf<LoginDevice>()

    override fun onFirstAttach() {
        currentDeviceId = localDataProvider.getCurrentDeviceId()
        loadLoginDevices()
    }

    /**
     * Sends nothing for an untrusted device, and needs an attached view because the observer is
     * built with view!!.
     */
    fun disableDeviceTrust(device: LoginDevice) {
        if (device.isTrusted) {
            addDisposable(loginDeviceTrustDisableInteractor.disableLoginDeviceTrust(
                LoginDeviceTrustChangeRequest(device.id)
            ).subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                }

                override fun onData(response: ApprovableResponse) {
                    // For the current device there is no reload: the local session and trust flag
                    // are reset and the screen is left.
                    if (device.isCurrent) {
                        clearUserDataInteractor.clearUserSession()
                        localDataProvider.setDeviceTrusted(false)
                        view?.openUnauthorizedScreen()
                    } else {
                        loadLoginDevices()
                    }
                }
            }))
        }
    }

    /**
     * Only the current device can be trusted; the request carries both the device id and
     * currentDeviceId.
     */
    fun enableDeviceTrust(device: LoginDevice) {
        if (device.isCurrent) {
            addDisposable(loginDeviceTrustEnableInteractor.enableLoginDeviceTrust(
                LoginDeviceTrustChangeRequest(device.id, currentDeviceId)
            ).subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                }

                override fun onData(response: ApprovableResponse) {
                    // The approval step itself is finished by the activity, which the fragment
                    // forwards this response to.
                    view?.showApprovable(response)
                }
            }))
        }
    }

    fun loadLoginDevices() {
        addDisposable(getLoginDevicesInteractor.getLoginDevices(currentDeviceId)
            .subscribeWith(object : SecureBaseObserver<LoginDevicesResponse>(view!!) {
                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                }

                fun handleResponse(response: LoginDevicesResponse) {
                    onData(response)
                }

                // Each device lands in exactly one list. For example, A current and untrusted, B
                // trusted, C untrusted gives trusted [A, B] and history [C]. The current device is
                // listed even when it is untrusted, which is why tapping it offers to enable
                // trust.
                override fun onData(response: LoginDevicesResponse) {
                    trustedDevices.clear()
                    trustedDevicesHistory.clear()

                    // Sort current device to be first
                    trustedDevices.addAll(response.loginDevices.filter { it.isCurrent })
                    trustedDevices.addAll(response.loginDevices.filter { it.isTrusted && !it.isCurrent })
                    view?.showTrustedDevices(trustedDevices)

                    trustedDevicesHistory.addAll(response.loginDevices.filter { !it.isTrusted && !it.isCurrent })
                    view?.showTrustedDevicesHistory(trustedDevicesHistory)
                }
            }))
    }

    /**
     * Returns the stored login method's string, or an empty string when none is stored.
     */
    fun getEasyLoginMethod() = localDataProvider.getLoginMethod()?.method ?: ""
}
