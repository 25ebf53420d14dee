package ge.lb.mobilebank.presentation.main.confirm_transfer

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Forwards the validation methods offered for the payment, with the send-code response, to the
 * presenter.
 */
class ValidationMethodsObserver(
    private val presenter: ConfirmTransferPresenter,
    private val sendCodeResponse: SendCodeResponse,
    view: ConfirmTransferView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {
    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        presenter.onValidationMethods(response, sendCodeResponse)
    }
}
