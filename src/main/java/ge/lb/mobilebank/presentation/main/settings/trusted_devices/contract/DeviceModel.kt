/*
 * Sends an SMS code for one operation, then approves the operation with the code the user types.
 * The validation id from the send call goes with the code into the approval request, so approve
 * expects the send to have answered first; until then the request carries a null validation id. On
 * success the view gets setTrustSwitch(fromSettings) and then onDismiss. Any error response shows
 * the device-disabled message.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract

import app.feature.base.BasePresenter
import app.interactor.registration.GetSmsCodeInteractor
import app.user.interactor.ApproveOperationInteractor
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * SMS code approval of one operation: the code is sent on first attach, and approve() confirms it.
 */
class DeviceModel(
    val name: String,
    private val operationId: String,
    val startingPoint: String,
    val fromSettings: Boolean,
    private val getSmsCodeInteractor: GetSmsCodeInteractor,
    private val approveOperationInteractor: ApproveOperationInteractor
) : BasePresenter<TrustedDeviceSettingsView>() {

    /**
     * Null until the send call answers; each answer overwrites it.
     */
    private var validationId: String? = null

    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(getSmsCodeInteractor.sendOperationCode(GetSMSCodeRequest(operationId))
            .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!) {
                override fun onData(data: GetSMSCodeResponse) {
                    validationId = data.validationId
                    view?.showNotification()
                }
            }))
    }

    fun approve(code: String) {
        addDisposable(approveOperationInteractor
            .approveOperation(ApproveOperationRequest(operationId, code, validationId))
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onErrorResponse(errorBody: ErrorBody?) {
                    view?.showDeviceDisabled()
                }

                override fun onSuccessResponse() {
                    // The trust value passed on is the fromSettings argument, not anything read
                    // from the response.
                    view?.setTrustSwitch(fromSettings)
                    view?.onDismiss()
                }
            }))
    }
}
