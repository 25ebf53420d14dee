/*
 * Observer that takes the fetched list of signature info responses, keeps it on the presenter and
 * passes it, with the send-code response it was built with, to handleSignatureMethods.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class SignatureInfoCallback(
    private val presenter: CreditCardConfirmPresenter,
    private val sendCodeResponse: SendCodeResponse,
    view: ConfirmCreditCardView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {

    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        // Stored on the presenter first and then passed back from that same field, so the
        // presenter's copy and the handled list are one object.
        presenter.signatureInfoList = response
        presenter.handleSignatureMethods(presenter.signatureInfoList, sendCodeResponse)
    }
}
