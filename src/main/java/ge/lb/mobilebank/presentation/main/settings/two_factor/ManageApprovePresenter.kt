/*
 * On first attach, requests an SMS code for the operation without showing the wait message. The id
 * in the response replaces operationId, so a later approval uses the newest id. Every code change
 * is checked, and at four characters the code is submitted with that id. On success the view
 * finishes approved. An "INVALIDOPERATION" error shows a dialog and closes. Other errors get
 * default handling, and the digits are cleared for another attempt.
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor

import android.annotation.SuppressLint

import app.feature.base.BasePresenter
import app.interactor.registration.GetSmsCodeInteractor
import app.user.interactor.ApproveOperationInteractor

import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class ManageApprovePresenter(private var operationId: String, private val getSMSCodeInteractor: GetSmsCodeInteractor, private val approveOperationInteractor: ApproveOperationInteractor)
    : BasePresenter<ManageApproveView>() {

    private fun submitApproval() {
        val observer = object : ResponseObserver(view!!) {

                    override fun onSuccessResponse() {
                        view?.onApproved()
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        if (errorBody?.code == "INVALIDOPERATION") {
                            // This assumes the error body carries at least one non-null message.
                            view?.showDialogAndClose(errorBody!!.errors[0]!!)
                        } else {
                            super.onErrorResponse(errorBody)
                            view?.clearDigits()
                        }
                    }
                }
        // A detached view sends an empty code.
        addDisposable(approveOperationInteractor.approveOperation(ApproveOperationRequest(operationId, view?.getCode() ?: ""))
                .subscribeWith(observer))
    }

    /**
     * sendCode only controls the "wait for SMS" message; the request is always made, and the
     * digits are cleared first.
     */
    fun requestSmsCode(sendCode: Boolean = true) {
        view?.clearDigits()
        addDisposable(getSMSCodeInteractor.getSmsCode(GetSMSCodeRequest(operationId))
                .subscribeWith(object : SecureBaseObserver<GetSMSCodeResponse>(view!!, false) {
                    override fun onData(response: GetSMSCodeResponse) {
                        operationId = response.id
                        if (sendCode) view?.showWaitForSms()
                    }
                }))
    }

    fun onCodeChanged() {
        // codeLength equals the number of digit fields, so approval is submitted only when every
        // field holds a character.
        if (view!!.getCode().length == codeLength) submitApproval()
    }

    private val codeLength = 4

    override fun onFirstAttach() {
        super.onFirstAttach()
        requestSmsCode(false)
    }
}
