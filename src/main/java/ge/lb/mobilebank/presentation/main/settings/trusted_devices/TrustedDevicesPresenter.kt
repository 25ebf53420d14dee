/*
 * Backs the trusted-devices screen. onFirstAttach shows the list. setIsDeviceTrusted looks up the
 * current login device by the stored device UUID and saves its isTrusted flag locally.
 * startDigipassValidation requests an SMS code for an operation and hands the returned ids to
 * showOtpValidation. Both subscriptions go through addDisposable, and both dereference view with
 * !!, so they must run while a view is attached.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices

import app.data.local.LocalDataProvider
import app.interactor.registration.GetSmsCodeInteractor
import app.trusteddevices.api.CurrentLoginDevice
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TrustedDevicesPresenter(
    private val getSMSCodeInteractor: GetSmsCodeInteractor,
    private val getCurrentLoginDeviceInteractor: CurrentLoginDevice,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<TrustedDevicesView>() {

    fun setIsDeviceTrusted() {
        val uuid = localDataProvider.getDeviceUuid()

        getCurrentLoginDeviceInteractor.getCurrentLoginDevice(uuid)
            .subscribeWith(object : SecureBaseObserver<LoginDevice>(view!!, false) {
                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                }
                // Routes onSuccess into onData so the flag is stored on either callback path.
                override fun onSuccess(data: LoginDevice) = onData(data)
                override fun onData(data: LoginDevice) {
                    // Overwrites the local trust flag with whatever the server reports.
                    localDataProvider.setDeviceTrusted(data.isTrusted)
                }
            })
            .let { addDisposable(it) }
    }

    fun startDigipassValidation(operationId: String) {
        // The approval's operationId becomes the request id.
        val request = GetSMSCodeRequest(id = operationId)
        getSMSCodeInteractor.getSmsCode(request)
            .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, false) {
                override fun onData(data: GetSMSCodeResponse) {
                    data.let {
                        // Passes the response's id and validationId, not the original operationId.
                        this@TrustedDevicesPresenter.view?.showOtpValidation(data.id, data.validationId)
                    }
                }
            })
            .let { addDisposable(it) }
    }

    override fun onFirstAttach() {
        view?.showTrustedDevices()
    }
}
