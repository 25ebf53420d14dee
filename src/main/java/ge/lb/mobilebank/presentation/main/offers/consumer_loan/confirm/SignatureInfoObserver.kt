/*
 * Handles a successful load of signature validation methods. It stores the list on the presenter,
 * then hands it to onMethodsLoaded with the send-code response captured at construction.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class SignatureInfoObserver(
    private val presenter: ConfirmLoanPresenter,
    private val sendCodeResponse: SendCodeResponse,
    view: ConfirmLoanView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {

    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        // Assigned before the call, so the !! on the next line reads the list just set.
        presenter.signatureMethods = response
        presenter.onMethodsLoaded(presenter.signatureMethods!!, sendCodeResponse)
    }
}
