/*
 * Holds the device-trust prompt's state and decides what each button does. Without an operationId,
 * activation starts a new login-device trust operation. With one, it enables device trust for
 * methodId within that operation. Either way the new operationId is kept here and the screen is
 * handed to the activity's approval flow.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.trusteddevices.api.LoginDeviceTrustEnable
import app.user.interactor.EnableDeviceTrustInteractor
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest
import ge.lb.mobilebank.data.models.network.user.EnableDeviceTrustRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ActivateDeviceTrustPresenter(
    val methodId: String?,
    var operationId: String?,
    val twoFactorType: String?,
    private val loginDeviceId: String?,
    private val deviceId: String?,
    private val localDataProvider: LocalDataProvider,
    private val enableDeviceTrustInteractor: EnableDeviceTrustInteractor,
    private val loginDeviceTrustEnableInteractor: LoginDeviceTrustEnable
) : BasePresenter<ActivateDeviceTrustView>(){

    override fun onFirstAttach() {
        view?.bindTexts()
    }

    /**
     * Returns an empty string rather than null when no login method is stored, so callers can
     * compare it directly.
     */
    fun loginMethodName() = localDataProvider.getLoginMethod()?.method ?: ""

    fun onMoreInfoClicked() {
        view?.showMoreInfo()
    }

    fun onLaterClicked() {
        // The opt-out is saved first, so it holds whichever exit follows. Without a pending
        // operation the screen closes. Otherwise the existing operation goes to approval with
        // isNewOperation left at false.
        if(view?.isCheckboxChecked() == true)
            localDataProvider.setDeviceTrustPromptDisabled(true)
        if (operationId == null)
            view?.closeScreen()
        else
            view?.handleApproval(ApprovableResponse(
                operationId = operationId,
                approveType = twoFactorType,
                requiresApprove = true
            ))
    }

    fun onActivateClicked() {
        if(operationId == null)
            // This needs a non-null loginDeviceId and an attached view, and the !! throws
            // otherwise.
            addDisposable(loginDeviceTrustEnableInteractor.enableLoginDeviceTrust(LoginDeviceTrustChangeRequest(loginDeviceId!!, deviceId))
                .subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
                    override fun onData(d: ApprovableResponse) {
                        // Keeping the new id means a later tap on Later or Activate takes the
                        // other branch.
                        operationId = d.operationId
                        view?.handleApproval(d, true)
                    }

                    override fun handleErrorBody(body: ErrorBody?) {
                        super.handleErrorBody(body)
                    }
                })
            )
        else
            addDisposable(enableDeviceTrustInteractor.enableDeviceTrust(EnableDeviceTrustRequest(methodId!!, operationId!!))
            .subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
                // The server's approval type is not forwarded; the response is rebuilt with
                // twoFactorType from the arguments.
                override fun onData(t: ApprovableResponse) {
                    operationId = t.operationId
                    view?.handleApproval(
                        ApprovableResponse(
                            operationId = operationId,
                            approveType = twoFactorType,
                            requiresApprove = true
                        ), true
                    )
                }
            }))
    }
}
