/*
 * Observes the list of signature validation methods in the direct debit confirmation flow. When
 * data arrives, it stores the list on the presenter and passes it on together with the send-code
 * response captured at construction.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class DirectDebitSignatureCallback(
    private val presenter: ConfirmPaymentPresenter,
    private val sendCodeResponse: SendCodeResponse,
    view: ConfirmAutomaticPaymentView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {
    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        // The list is stored before the call, so the !! on the next line reads back the list just
        // set.
        presenter.validationMethods = response
        presenter.onValidationMethodsReceived(presenter.validationMethods!!, sendCodeResponse)
    }

}
