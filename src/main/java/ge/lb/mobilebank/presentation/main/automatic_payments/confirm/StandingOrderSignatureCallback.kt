/*
 * Observes the signature validation methods for a standing order confirmation. It stores the
 * received list on the presenter, then forwards it with the send-code response given to the
 * constructor, the same steps the direct debit callback takes.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class StandingOrderSignatureCallback(
    private val presenter: ConfirmPaymentPresenter,
    private val sendCodeResponse: SendCodeResponse,
    view: ConfirmAutomaticPaymentView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {
    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        // Assigning first means the non-null assertion below reads this same response.
        presenter.validationMethods = response
        presenter.onValidationMethodsReceived(
            presenter.validationMethods!!,
            sendCodeResponse
        )
    }

}
